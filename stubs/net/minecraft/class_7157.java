package net.minecraft;

/**
 * Stand-in for Minecraft's CommandRegistryAccess, which the command callbacks receive.
 */
public interface class_7157 {}
