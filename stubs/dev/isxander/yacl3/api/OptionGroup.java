package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

/**
 * Stand-in for YACL's OptionGroup: a named list of options, shown collapsed or not.
 */
public record OptionGroup(class_2561 name, List<Option<?>> options, boolean collapsed) {
    public static Builder createBuilder() { return new Builder(); }

    public static class Builder {
        private final List<Option<?>> options = new ArrayList<>();
        private class_2561 name;
        private boolean collapsed;

        public Builder name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder option(Option<?> option) {
            options.add(option);
            return this;
        }

        public Builder collapsed(boolean collapsed) {
            this.collapsed = collapsed;
            return this;
        }

        /**
         * Builds even with no options, which YACL's builder rejects.
         */
        public OptionGroup build() { return new OptionGroup(name, options, collapsed); }
    }
}
