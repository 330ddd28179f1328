package net.minecraft;

/**
 * Stand-in for Minecraft's FireworksComponent: a rocket's flight duration.
 */
public record class_9284(int comp_2391) {}
