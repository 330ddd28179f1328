package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Stand-in for Minecraft's MutableText: a text whose style and siblings can be added to.
 */
public class class_5250 implements class_2561 {
    private final String string;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    /**
     * Holds only a literal string, whereas Minecraft's MutableText can hold any kind of text
     * content, such as translatable text.
     */
    class_5250(String string) { this.string = string; }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) { return method_27695(formatting); }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) style = style.withFormatting(formatting);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder whole = new StringBuilder(string);
        siblings.forEach(sibling -> whole.append(sibling.getString()));
        return whole.toString();
    }

    @Override
    public class_2583 method_10866() { return style; }

    @Override
    public List<class_2561> method_10855() { return siblings; }
}
