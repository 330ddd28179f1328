package net.minecraft;

/**
 * Stand-in for Minecraft's Screen: a titled screen that draws nothing of its own. The stand-in
 * game hands it the actions it does not know itself.
 */
public class class_437 {
    public final class_2561 field_22785;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    protected void method_25426() {}

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}

    /** Closes this screen. */
    public void method_25419() { class_310.method_1551().method_1507(null); }

    /** Takes one of the stand-in game's actions; false where this screen has no such action. */
    public boolean act(String action) { return false; }
}
