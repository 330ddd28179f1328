package net.minecraft;

/**
 * Stand-in for Minecraft's TitleScreen: takes a splash when it opens and prints it.
 */
public class class_442 extends class_437 {
    private class_8519 field_2586;

    public class_442() { super(class_2561.method_43470("Title Screen")); }

    @Override
    protected void method_25426() {
        if (field_2586 == null) {
            field_2586 = class_310.method_1551().method_18095().method_18174();
        }
        System.out.println("[splash] " + field_2586.field_44670.getString());
    }
}
