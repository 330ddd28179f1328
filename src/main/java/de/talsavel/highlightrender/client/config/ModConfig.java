/*
 * Holds the mod's settings and per-item and per-enchantment highlight colours, stored as one
 * pretty-printed JSON file in the loader's config directory. load either reads that file with Gson
 * or builds a new instance seeded from the two static default maps and writes it straight away.
 * addDefaults and resetToDefaults change the lists only in memory, so a caller must call save to
 * persist them. Colours are kept as 0xRRGGBB ints, and the nested entry classes convert them to
 * and from java.awt.Color.
 */
package de.talsavel.highlightrender.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.awt.Color;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads, so every load and save uses the same file.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("highlightrender.json");

    public boolean enabled = true;
    public boolean renderInHotbar = true;
    public boolean renderInInventory = true;
    public boolean renderInShulker = true;
    public int transparencyPercent = 100;
    /**
     * ModUpdateChecker reads this to decide whether to show the one-time welcome, and sets it
     * after showing it.
     */
    public boolean shown175Welcome = false;
    /**
     * ModUpdateChecker.logStartup compares this against its version. The empty default makes the
     * first run count as a new version.
     */
    public String lastSeenVersion = "";

    public boolean shieldEnabled = true;
    /**
     * Colours here and in the entries hold only RGB bits. 0x808080 is mid grey and 0x00FF00 is
     * full green.
     */
    public int shieldDisabledColor = 0x808080;
    public int shieldEnabledColor = 0x00FF00;

    public List<ItemColorEntry> itemColors = new ArrayList<>();
    public List<EnchantmentColorEntry> enchantmentColors = new ArrayList<>();

    /**
     * These are HashMaps, so the order in which addDefaults appends entries follows map iteration,
     * not the order of the put calls below.
     */
    private static final Map<String, Integer> DEFAULT_ITEMS = new HashMap<>();
    private static final Map<String, Integer> DEFAULT_ENCHANTS = new HashMap<>();

    static {
        DEFAULT_ITEMS.put("minecraft:elytra", 0xFFFFFF);
        DEFAULT_ITEMS.put("minecraft:obsidian", 0x333333);
        DEFAULT_ITEMS.put("minecraft:end_crystal", 0xFFC0CB);
        DEFAULT_ITEMS.put("minecraft:experience_bottle", 0x90EE90);
        DEFAULT_ITEMS.put("minecraft:totem_of_undying", 0xFFFF00);
        DEFAULT_ITEMS.put("minecraft:respawn_anchor", 0x800080);
        DEFAULT_ITEMS.put("minecraft:glowstone", 0xFFFF00);
        DEFAULT_ITEMS.put("minecraft:golden_apple", 0xFFD700);
        DEFAULT_ITEMS.put("minecraft:enchanted_golden_apple", 0xFFD700);
        DEFAULT_ITEMS.put("minecraft:ender_pearl", 0x00FF00);

        DEFAULT_ENCHANTS.put("minecraft:piercing", 0x8B0000);
        DEFAULT_ENCHANTS.put("minecraft:multishot", 0x00FF00);
        DEFAULT_ENCHANTS.put("minecraft:density", 0x00008B);
        DEFAULT_ENCHANTS.put("minecraft:breach", 0xADFF2F);
    }

    /**
     * A config read from disk is returned as parsed, and addDefaults is not applied to it. Default
     * entries are seeded only when a fresh config is created. If reading fails, or the file is
     * empty or not valid JSON, the code falls through and overwrites the file with defaults.
     */
    public static ModConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                ModConfig config = GSON.fromJson(reader, ModConfig.class);
                if (config != null) return config;
            } catch (IOException | JsonParseException e) { e.printStackTrace(); }
        }
        ModConfig config = new ModConfig();
        config.addDefaults();
        config.save();
        return config;
    }

    /**
     * Adds a default entry only for IDs not already in the list, so existing colours, including
     * user edits, are never overwritten and no ID is added twice.
     */
    public void addDefaults() {
        DEFAULT_ITEMS.forEach((id, color) -> {
            if (itemColors.stream().noneMatch(e -> e.itemId.equals(id))) {
                itemColors.add(new ItemColorEntry(id, color));
            }
        });
        DEFAULT_ENCHANTS.forEach((id, color) -> {
            if (enchantmentColors.stream().noneMatch(e -> e.enchantmentId.equals(id))) {
                enchantmentColors.add(new EnchantmentColorEntry(id, color));
            }
        });
    }

    /**
     * Drops every custom entry, not just edited defaults, and does not save; the caller decides
     * when to write.
     */
    public void resetToDefaults() {
        itemColors.clear();
        enchantmentColors.clear();
        addDefaults();
    }

    /**
     * Unknown IDs fall back to white, 0xFFFFFF, which matches the entry classes' default colour.
     */
    public static int getDefaultItemColor(String id) { return DEFAULT_ITEMS.getOrDefault(id, 0xFFFFFF); }
    public static int getDefaultEnchantColor(String id) { return DEFAULT_ENCHANTS.getOrDefault(id, 0xFFFFFF); }

    public void save() {
        // Serialises every public field and replaces the whole file. A write failure is only
        // printed, so the in-memory state can differ from disk afterwards.
        try { Files.write(CONFIG_PATH, GSON.toJson(this).getBytes()); } catch (IOException e) { e.printStackTrace(); }
    }

    public static class ItemColorEntry {
        public String itemId = "";
        public int color = 0xFFFFFF;
        /**
         * Gson can use this constructor, so keys missing from the JSON keep the field defaults.
         */
        public ItemColorEntry() {}
        public ItemColorEntry(String itemId, int color) { this.itemId = itemId; this.color = color; }
        public Color getAsColor() { return new Color(color); }
        /**
         * Masks off the alpha byte. For example, an opaque green with getRGB() of 0xFF00FF00 is
         * stored as 0x00FF00.
         */
        public void setFromColor(Color color) { this.color = color.getRGB() & 0xFFFFFF; }
    }

    public static class EnchantmentColorEntry {
        public String enchantmentId = "";
        public int color = 0xFFFFFF;
        public EnchantmentColorEntry() {}
        public EnchantmentColorEntry(String enchantmentId, int color) { this.enchantmentId = enchantmentId; this.color = color; }
        public Color getAsColor() { return new Color(color); }
        public void setFromColor(Color color) { this.color = color.getRGB() & 0xFFFFFF; }
    }
}
