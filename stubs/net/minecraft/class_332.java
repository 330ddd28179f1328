package net.minecraft;

/**
 * Stand-in for Minecraft's DrawContext: prints each fill as [fill] x1,y1,x2,y2 #AARRGGBB and each
 * item as [item] id at x,y.
 */
public class class_332 {
    public void method_51428(class_1799 stack, int x, int y, int seed) { drawItem(stack, x, y); }

    public void method_51423(class_1309 entity, class_1799 stack, int x, int y, int seed) { drawItem(stack, x, y); }

    private void drawItem(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            System.out.println("[item] " + class_7923.field_41178.method_10221(stack.method_7909()) + " at " + x + "," + y);
        }
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("[fill] %d,%d,%d,%d #%08X%n", x1, y1, x2, y2, color);
    }
}
