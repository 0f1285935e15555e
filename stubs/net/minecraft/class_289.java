// Stand-in for the tesselator.
package net.minecraft;

public class class_289 {}
