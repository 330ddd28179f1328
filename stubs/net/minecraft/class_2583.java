package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for Minecraft's Style: a colour, formattings and click and hover events, each changed
 * into a new style.
 */
public record class_2583(Integer color, Set<class_124> formattings, class_2558 clickEvent, class_2568 hoverEvent) {
    public static final class_2583 field_24360 = new class_2583(null, Set.of(), null, null);

    public class_2583 method_36139(int rgb) { return new class_2583(rgb, formattings, clickEvent, hoverEvent); }

    public class_2583 method_10958(class_2558 event) { return new class_2583(color, formattings, event, hoverEvent); }

    public class_2583 method_10949(class_2568 event) { return new class_2583(color, formattings, clickEvent, event); }

    public class_2583 withFormatting(class_124 formatting) {
        Set<class_124> more = EnumSet.of(formatting);
        more.addAll(formattings);
        return new class_2583(color, more, clickEvent, hoverEvent);
    }
}
