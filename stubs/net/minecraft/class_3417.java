package net.minecraft;

/**
 * Stand-in for Minecraft's SoundEvents, with the sounds that the mod plays. The stand-in has no
 * sound files, so each sound's id is the name of its field.
 */
public class class_3417 {
    public static final class_3414 field_14561 = sound("field_14561");
    public static final class_3414 field_14627 = sound("field_14627");
    public static final class_3414 field_14709 = sound("field_14709");
    public static final class_3414 field_14833 = sound("field_14833");
    public static final class_3414 field_15008 = sound("field_15008");
    public static final class_6880<class_3414> field_14624 = new class_6880<>(null, sound("field_14624"));

    private static class_3414 sound(String name) { return new class_3414(class_2960.method_60655("minecraft", name)); }
}
