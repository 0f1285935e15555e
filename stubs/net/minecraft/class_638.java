// Stand-in for the client level.
package net.minecraft;

public record class_638(class_5321<class_1937> method_27983) {}
