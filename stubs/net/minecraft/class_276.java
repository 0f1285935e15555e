// Stand-in for the render target.
package net.minecraft;

public class class_276 {}
