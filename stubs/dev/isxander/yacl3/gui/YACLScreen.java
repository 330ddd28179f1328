package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Stand-in for YACL's settings screen: when it opens it prints its parent, categories, groups and
 * numbered options with their pending values, and it takes the game's actions set n value,
 * click n and save; closing goes back to the parent and drops unsaved values.
 */
public class YACLScreen extends class_437 {
    private final YetAnotherConfigLib config;
    private final class_437 parent;
    private final List<Option<?>> options = new ArrayList<>();

    public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
        super(config.title());
        this.config = config;
        this.parent = parent;
        config.categories().forEach(category -> category.groups().forEach(group -> options.addAll(group.options())));
    }

    /**
     * YACL's screen lays out widgets when it is initialised; this stub prints a text listing of
     * the categories, groups and numbered options instead.
     */
    @Override
    protected void method_25426() {
        System.out.println("parent: " + (parent == null ? "none" : parent.field_22785.getString()));
        for (ConfigCategory category : config.categories()) {
            System.out.println("== " + category.name().getString() + " ==");
            for (OptionGroup group : category.groups()) {
                String indent = "  ";
                if (!group.name().getString().isEmpty()) {
                    System.out.println(indent + group.name().getString() + (group.collapsed() ? " (collapsed)" : ""));
                    indent = "    ";
                }
                for (Option<?> option : group.options()) System.out.println(indent + line(option));
            }
        }
    }

    private <T> String line(Option<T> option) {
        String number = (options.indexOf(option) + 1) + ". ";
        if (option instanceof ButtonOption) return number + "[button] " + option.name().getString();
        String description = option.description() == null ? "" : " (" + option.description().text().get(0).getString() + ")";
        return number + option.name().getString() + ": " + option.controller().format(option.pendingValue()) + description;
    }

    @Override
    public boolean act(String action) {
        String[] words = action.split(" ", 3);
        if (words[0].equals("save")) {
            options.forEach(Option::applyValue);
            config.saveFunction().run();
            System.out.println("[saved]");
            return true;
        }
        if (!words[0].equals("set") && !words[0].equals("click")) return false;
        // A missing or unknown number is reported by the game.
        Option<?> option = options.get(Integer.parseInt(words[1]) - 1);
        if (words[0].equals("click") && option instanceof ButtonOption button) {
            button.action().accept(this, button);
        } else if (words[0].equals("set") && !(option instanceof ButtonOption)) {
            try {
                set(option, words.length > 2 ? words[2] : "");
                System.out.println(line(option));
            } catch (IllegalArgumentException e) {
                System.out.println("[error] " + action + ": " + e.getMessage());
            }
        } else {
            System.out.println("[error] option " + words[1] + " cannot be " + (words[0].equals("set") ? "set" : "clicked"));
        }
        return true;
    }

    private static <T> void set(Option<T> option, String text) { option.requestSet(option.controller().parse(text)); }

    @Override
    public void method_25419() { class_310.method_1551().method_1507(parent); }
}
