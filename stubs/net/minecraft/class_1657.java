package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Minecraft's PlayerEntity: 36 inventory slots (the first nine are the hotbar), item
 * cooldowns, chat shown as [chat] lines with a [link] line for each link, and sounds.
 */
public class class_1657 extends class_1309 {
    public final List<class_1799> inventory = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    private final class_1796 cooldowns = new class_1796();

    public class_1796 method_7357() { return cooldowns; }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[chat] " + message.getString());
        printLinks(message);
    }

    private static void printLinks(class_2561 text) {
        if (text.method_10866().clickEvent() instanceof class_2558.class_10608 link) {
            System.out.println("[link] " + text.getString() + " -> " + link.uri());
        }
        text.method_10855().forEach(class_1657::printLinks);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) { System.out.println("[sound] " + sound.id()); }
}
