// Stand-in for the sky renderer.
package net.minecraft;

public class class_9975 {}
