// Stand-in for the pose stack.
package net.minecraft;

public class class_4587 {}
