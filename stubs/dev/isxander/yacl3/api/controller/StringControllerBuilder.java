package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/**
 * Stand-in for YACL's StringControllerBuilder: takes the text as typed.
 */
public class StringControllerBuilder implements ControllerBuilder<String> {
    public static StringControllerBuilder create(Option<String> option) { return new StringControllerBuilder(); }

    @Override
    public String parse(String text) { return text; }
}
