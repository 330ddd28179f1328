package net.minecraft;

/**
 * Stand-in for Minecraft's DataComponentTypes: the enchantments and firework components.
 */
public class class_9334 {
    public static final class_9331<class_9304> field_49633 = new class_9331<>();
    public static final class_9331<class_9284> field_49616 = new class_9331<>();
}
