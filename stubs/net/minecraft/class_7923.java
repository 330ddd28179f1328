package net.minecraft;

/**
 * Stand-in for Minecraft's Registries: the item registry, holding the items that the mod names
 * and a few common ones.
 */
public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        for (String path : new String[] {"shield", "firework_rocket", "elytra", "obsidian", "end_crystal",
                "experience_bottle", "totem_of_undying", "respawn_anchor", "glowstone", "golden_apple",
                "enchanted_golden_apple", "ender_pearl", "diamond", "crossbow", "mace", "bow", "stone",
                "diamond_sword", "trident"}) {
            field_41178.register(class_2960.method_60655("minecraft", path), new class_1792());
        }
    }
}
