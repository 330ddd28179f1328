package net.minecraft;

/**
 * Stand-in for Minecraft's SoundManager: plays a sound by printing it.
 */
public class class_1144 {
    public void method_4873(class_1113 sound) { System.out.println("[sound] " + sound.method_4775()); }
}
