// Stand-in for the fog parameters.
package net.minecraft;

public class class_9958 {}
