package net.minecraft;

/**
 * Stand-in for Minecraft's Items: the items that the mod names.
 */
public class class_1802 {
    public static final class_1792 field_8255 = item("shield");
    public static final class_1792 field_8639 = item("firework_rocket");

    private static class_1792 item(String path) {
        return class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", path));
    }
}
