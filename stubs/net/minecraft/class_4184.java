// Stand-in for the camera.
package net.minecraft;

public class class_4184 {}
