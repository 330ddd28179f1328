package dev.isxander.yacl3.api.controller;

/**
 * Stand-in for YACL's ControllerBuilder: turns what the player types into the option's value, as
 * its controller would, and shows a value.
 */
public interface ControllerBuilder<T> {
    /** Throws IllegalArgumentException where the text is no value of this controller. */
    T parse(String text);

    default String format(T value) { return String.valueOf(value); }
}
