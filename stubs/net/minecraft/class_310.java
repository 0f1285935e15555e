// Stand-in for the client.
package net.minecraft;

public record class_310(class_276 method_1522) {}
