package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

/**
 * Stand-in for Fabric API's KeyBindingHelper. A stand-in key binding listens from the moment it
 * is made, so registering hands it back as it is.
 */
public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) { return keyBinding; }
}
