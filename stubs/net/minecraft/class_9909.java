// Stand-in for the frame graph builder.
package net.minecraft;

public class class_9909 {}
