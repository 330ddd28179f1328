package net.minecraft;

/**
 * Stand-in for Minecraft's SplashTextRenderer: the splash text that the title screen shows.
 */
public class class_8519 {
    final class_2561 text;

    public class_8519(class_2561 text) { this.text = text; }
}
