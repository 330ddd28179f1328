package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/**
 * Stand-in for YACL's BooleanControllerBuilder: takes true or false.
 */
public class BooleanControllerBuilder implements ControllerBuilder<Boolean> {
    public static BooleanControllerBuilder create(Option<Boolean> option) { return new BooleanControllerBuilder(); }

    @Override
    public Boolean parse(String text) {
        // Only the exact words true and false are accepted; YACL's boolean controller is toggled
        // by clicking, not by typed text.
        if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException("true or false, not " + text);
        return Boolean.valueOf(text);
    }
}
