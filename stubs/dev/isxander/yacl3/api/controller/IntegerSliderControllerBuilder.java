package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/**
 * Stand-in for YACL's IntegerSliderControllerBuilder: takes a whole number, held to the slider's
 * range and step.
 */
public class IntegerSliderControllerBuilder implements ControllerBuilder<Integer> {
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;
    private int step = 1;

    /**
     * The option argument is ignored in this stub, unlike YACL, whose builder makes the controller
     * for that option.
     */
    public static IntegerSliderControllerBuilder create(Option<Integer> option) { return new IntegerSliderControllerBuilder(); }

    public IntegerSliderControllerBuilder range(Integer min, Integer max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public IntegerSliderControllerBuilder step(Integer step) {
        this.step = step;
        return this;
    }

    @Override
    public Integer parse(String text) {
        long value = Math.max(min, Math.min(max, Long.parseLong(text.trim())));
        long stepped = min + Math.round((double) (value - min) / step) * step;
        return (int) Math.min(max, stepped);
    }
}
