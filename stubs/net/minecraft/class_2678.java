package net.minecraft;

/**
 * Stand-in for Minecraft's GameJoinS2CPacket, which tells the client it has joined a world.
 */
public class class_2678 {}
