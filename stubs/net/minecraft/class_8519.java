package net.minecraft;

/**
 * Stand-in for Minecraft's SplashTextRenderer: the splash text that the title screen shows. Its
 * field carries an intermediary name, as in a normal runtime.
 */
public class class_8519 {
    final class_2561 field_44670;

    public class_8519(class_2561 text) { this.field_44670 = text; }
}
