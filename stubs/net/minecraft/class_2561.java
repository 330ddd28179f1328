package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft's Text: a string with its style and its siblings.
 */
public interface class_2561 {
    static class_5250 method_43470(String string) { return new class_5250(string); }

    /** The whole string, this text's own followed by its siblings'. */
    String getString();

    class_2583 method_10866();

    List<class_2561> method_10855();
}
