package net.minecraft;

/**
 * Stand-in for Minecraft's Item: an item kind, known by the id it is registered under.
 */
public class class_1792 {}
