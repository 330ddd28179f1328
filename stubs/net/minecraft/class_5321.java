package net.minecraft;

/**
 * Stand-in for Minecraft's RegistryKey: the id of an entry in a registry.
 */
public record class_5321<T>(class_2960 id) {
    public class_2960 method_29177() { return id; }
}
