package net.minecraft;

/**
 * Stand-in for Minecraft's RenderTickCounter, handed to each HUD pass.
 */
public class class_9779 {}
