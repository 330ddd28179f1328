package net.minecraft;

/**
 * Stand-in for Minecraft's Slot: a stack at its place on the screen.
 */
public record class_1735(class_1799 stack, int x, int y) {}
