package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

/**
 * Stand-in for YACL's Option: a named value with its binding (default, getter, setter), its
 * controller, and a pending value that starts from the getter and is applied through the setter.
 */
public interface Option<T> {
    static <T> Builder<T> createBuilder() { return new Builder<>(); }

    class_2561 name();

    OptionDescription description();

    Binding<T> binding();

    ControllerBuilder<T> controller();

    T pendingValue();

    void requestSet(T value);

    /**
     * Calls the setter every time, even when the pending value equals the getter's; YACL applies
     * only a changed value.
     */
    default void applyValue() { binding().setter().accept(pendingValue()); }

    record Binding<T>(T defaultValue, Supplier<T> getter, Consumer<T> setter) {}

    /** An option as its builder made it. */
    class Base<T> implements Option<T> {
        private final class_2561 name;
        private final OptionDescription description;
        private final Binding<T> binding;
        private ControllerBuilder<T> controller;
        private T pendingValue;

        protected Base(class_2561 name, OptionDescription description, Binding<T> binding) {
            this.name = name;
            this.description = description;
            this.binding = binding;
            this.pendingValue = binding.getter().get();
        }

        @Override
        public class_2561 name() { return name; }

        @Override
        public OptionDescription description() { return description; }

        @Override
        public Binding<T> binding() { return binding; }

        @Override
        public ControllerBuilder<T> controller() { return controller; }

        @Override
        public T pendingValue() { return pendingValue; }

        @Override
        public void requestSet(T value) { pendingValue = value; }
    }

    class Builder<T> {
        private class_2561 name;
        private OptionDescription description;
        private Binding<T> binding;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            this.description = description;
            return this;
        }

        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.binding = new Binding<>(defaultValue, getter, setter);
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        /**
         * A missing name is accepted here, where YACL's builder throws; a missing binding or
         * controller fails only by a null dereference.
         */
        public Option<T> build() {
            Base<T> option = new Base<>(name, description, binding);
            option.controller = controller.apply(option);
            return option;
        }
    }
}
