package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

/**
 * Stand-in for YACL's ConfigCategory: a named list of groups, the first an unnamed one holding
 * the options added to the category itself.
 */
public record ConfigCategory(class_2561 name, List<OptionGroup> groups) {
    public static Builder createBuilder() { return new Builder(); }

    public static class Builder {
        private final OptionGroup.Builder rootGroup = OptionGroup.createBuilder().name(class_2561.method_43470(""));
        private final List<OptionGroup> groups = new ArrayList<>();
        private class_2561 name;

        public Builder name(class_2561 name) {
            this.name = name;
            return this;
        }

        public Builder option(Option<?> option) {
            rootGroup.option(option);
            return this;
        }

        public Builder group(OptionGroup group) {
            groups.add(group);
            return this;
        }

        public ConfigCategory build() {
            List<OptionGroup> all = new ArrayList<>(List.of(rootGroup.build()));
            all.addAll(groups);
            return new ConfigCategory(name, all);
        }
    }
}
