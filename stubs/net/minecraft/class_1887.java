package net.minecraft;

/**
 * Stand-in for Minecraft's Enchantment: an enchantment kind, known by its registry key.
 */
public class class_1887 {}
