package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

/**
 * Stand-in for YACL's ColorControllerBuilder: takes #RRGGBB, or #AARRGGBB whose alpha is kept
 * only where alpha is allowed; shows #RRGGBB.
 */
public class ColorControllerBuilder implements ControllerBuilder<Color> {
    /**
     * Here alpha is allowed until it is turned off, whereas YACL's colour controller leaves alpha
     * off unless it is asked for.
     */
    private boolean allowAlpha = true;

    public static ColorControllerBuilder create(Option<Color> option) { return new ColorControllerBuilder(); }

    public ColorControllerBuilder allowAlpha(boolean allowAlpha) {
        this.allowAlpha = allowAlpha;
        return this;
    }

    @Override
    public Color parse(String text) {
        if (!text.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) throw new IllegalArgumentException("a colour #RRGGBB, not " + text);
        int argb = (int) Long.parseLong(text.substring(1), 16);
        return allowAlpha && text.length() == 9 ? new Color(argb, true) : new Color(argb & 0xFFFFFF);
    }

    @Override
    public String format(Color value) { return String.format("#%06X", value.getRGB() & 0xFFFFFF); }
}
