/*
 * Chooses the highlight color for an item stack from the config and returns empty when no rule
 * applies. Rules are tried in a fixed order, and the first match wins: shield, then the stack's
 * enchantments, then firework rockets by flight duration, then the item's registry id. Enchantment
 * and item colors come from two maps copied from the config lists. invalidateCache only clears a
 * flag, and the next getItemColor call rebuilds both maps.
 */
package de.talsavel.highlightrender.client.util;

import de.talsavel.highlightrender.client.HighlightrenderClient;
import de.talsavel.highlightrender.client.config.ModConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9284;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

@Environment(EnvType.CLIENT)
public class ColorUtils {
    private static final Map<String, Integer> ITEM_COLOR_CACHE = new HashMap<>();
    private static final Map<String, Integer> ENCHANT_COLOR_CACHE = new HashMap<>();
    private static boolean cacheValid = false;

    public static void invalidateCache() {
        cacheValid = false;
    }

    /**
     * Rebuilds both maps from scratch. If a config list holds the same id twice, the later entry's
     * color wins because put overwrites the earlier one.
     */
    private static void refreshCache() {
        ITEM_COLOR_CACHE.clear();
        ENCHANT_COLOR_CACHE.clear();
        ModConfig config = HighlightrenderClient.CONFIG;
        if (config != null) {
            for (ModConfig.ItemColorEntry e : config.itemColors) {
                ITEM_COLOR_CACHE.put(e.itemId, e.color);
            }
            for (ModConfig.EnchantmentColorEntry e : config.enchantmentColors) {
                ENCHANT_COLOR_CACHE.put(e.enchantmentId, e.color);
            }
        }
        cacheValid = true;
    }

    public static Optional<Integer> getItemColor(class_1799 stack) {
        if (stack.method_7960()) return Optional.empty();

        ModConfig config = HighlightrenderClient.CONFIG;
        if (config == null || !config.enabled) return Optional.empty();

        // Rebuilding happens only after the null and enabled checks, so the maps are filled only
        // once a config exists.
        if (!cacheValid) refreshCache();

        // 1. SHIELD LOGIC
        if (config.shieldEnabled && stack.method_31574(class_1802.field_8255)) {
            class_310 client = class_310.method_1551();
            // Without client.field_1724, the shield rule is skipped and the stack falls through to
            // the later rules.
            if (client.field_1724 != null) {
                if (client.field_1724.method_7357().method_7904(stack)) {
                    return Optional.of(config.shieldDisabledColor);
                } else {
                    return Optional.of(config.shieldEnabledColor);
                }
            }
        }

        // 2. ENCHANTMENT LOGIC
        class_9304 enchants = stack.method_58694(class_9334.field_49633);
        if (enchants != null && !enchants.method_57543()) {
            // Entries are checked in the component's iteration order, and the first one with a
            // configured color decides; entries whose key is absent are skipped.
            for (class_6880<class_1887> entry : enchants.method_57534()) {
                Optional<class_5321<class_1887>> keyOpt = entry.method_40230();
                
                if (keyOpt.isPresent()) {
                    String id = keyOpt.get().method_29177().toString();
                    Integer color = ENCHANT_COLOR_CACHE.get(id);
                    if (color != null) return Optional.of(color);
                }
            }
        }

        // 3. FIREWORK ROCKET LOGIC
        if (stack.method_31574(class_1802.field_8639)) {
            class_9284 fireworks = stack.method_58694(class_9334.field_49616);
            if (fireworks != null) {
                int duration = fireworks.comp_2391();
                // A duration of 0 or below also falls in the first tier, while 3 or more gives
                // 0x8B0000. These values carry no alpha; DrawContextMixin supplies it.
                if (duration <= 1) return Optional.of(0xFF6666);
                else if (duration == 2) return Optional.of(0xFF3333);
                else return Optional.of(0x8B0000);
            }
        }

        // 4. ITEM ID LOGIC
        String itemKey = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        Integer itemColor = ITEM_COLOR_CACHE.get(itemKey);
        if (itemColor != null) return Optional.of(itemColor);

        return Optional.empty();
    }
}
