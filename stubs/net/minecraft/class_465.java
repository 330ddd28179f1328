package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft's HandledScreen: a screen of item slots, each drawn in turn.
 */
public class class_465<T> extends class_437 {
    private final List<class_1735> slots;

    public class_465(class_2561 title, List<class_1735> slots) {
        super(title);
        this.slots = slots;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_1735 slot : slots) method_2385(context, slot, mouseX, mouseY);
    }

    private void method_2385(class_332 context, class_1735 slot, int mouseX, int mouseY) {
        context.method_51428(slot.stack(), slot.x(), slot.y(), 0);
    }
}
