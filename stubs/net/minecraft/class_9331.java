package net.minecraft;

/**
 * Stand-in for Minecraft's ComponentType: the key of one kind of data an item stack holds.
 */
public class class_9331<T> {}
