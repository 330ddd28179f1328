package net.minecraft;

import java.util.Optional;

/**
 * Stand-in for Minecraft's RegistryEntry: a value, with the key it is registered under if any.
 */
public record class_6880<T>(class_5321<T> key, T comp_349) {
    public Optional<class_5321<T>> method_40230() { return Optional.ofNullable(key); }
}
