package net.minecraft;

/**
 * Stand-in for Minecraft's HoverEvent, with the one kind the mod uses: showing a text.
 */
public interface class_2568 {
    record class_10613(class_2561 text) implements class_2568 {}
}
