package net.minecraft;

/**
 * Stand-in for Minecraft's SoundInstance: a sound to be played.
 */
public interface class_1113 {
    class_2960 method_4775();
}
