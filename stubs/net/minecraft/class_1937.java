// Stand-in for the level.
package net.minecraft;

public class class_1937 {
    public static final class_5321<class_1937> field_25180 = new class_5321<>("the_nether");
}
