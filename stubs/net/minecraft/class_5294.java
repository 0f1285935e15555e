// Stand-in for the dimension sky effects.
package net.minecraft;

public class class_5294 {
    public enum class_5401 { field_25639, field_25640, field_25641 }
}
