package net.minecraft;

/**
 * Stand-in for Minecraft's PositionedSoundInstance: a sound played to the player alone.
 */
public class class_1109 implements class_1113 {
    private final class_3414 sound;

    private class_1109(class_3414 sound) { this.sound = sound; }

    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) { return new class_1109(sound); }

    @Override
    public class_2960 method_4775() { return sound.id(); }
}
