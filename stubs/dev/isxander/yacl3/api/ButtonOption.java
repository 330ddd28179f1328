package dev.isxander.yacl3.api;

import java.util.function.BiConsumer;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Stand-in for YACL's ButtonOption: an option whose value is the action run with the screen and
 * the button when it is clicked.
 */
public class ButtonOption extends Option.Base<BiConsumer<class_437, ButtonOption>> {
    private ButtonOption(class_2561 name, BiConsumer<class_437, ButtonOption> action) {
        super(name, null, new Binding<>(action, () -> action, unchanged -> {}));
    }

    public static Builder createBuilder() { return new Builder(); }

    public BiConsumer<class_437, ButtonOption> action() { return pendingValue(); }

    public static class Builder {
        private class_2561 name;
        private BiConsumer<class_437, ButtonOption> action;

        public Builder name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder action(BiConsumer<class_437, ButtonOption> action) {
            this.action = action;
            return this;
        }

        public ButtonOption build() { return new ButtonOption(name, action); }
    }
}
