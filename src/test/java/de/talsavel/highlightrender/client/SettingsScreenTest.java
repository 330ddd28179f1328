/*
 * Opens the settings screen with "key J", changes options by number through "set n value" or
 * "click n", and checks the file that "save" writes along with the printed listing and chat lines.
 * Clicking 9 or 41 opens the item or enchantment colour manager as a screen of its own, numbered
 * from 1 again: 1 create, 2 reset, then three options for each entry.
 */
package de.talsavel.highlightrender.client;

import static de.talsavel.highlightrender.Game.color;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.talsavel.highlightrender.Game;
import de.talsavel.highlightrender.client.config.ModConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * Options are numbered as the settings screen lists them: General 1 to 8 (8 the bug report),
 * then the item manager from 9 (create, reset, then three options an entry), then enchantments.
 */
class SettingsScreenTest {
    @Test
    void generalSettingsAreSaved() throws Exception {
        Game game = new Game();
        String output = game.play("key J", "set 1 false", "set 2 false", "set 3 false", "set 4 42", "set 5 false", "set 6 #123456", "set 7 #ABCDEF", "save");
        ModConfig config = game.config();
        assertFalse(config.enabled || config.renderInHotbar || config.renderInInventory || config.shieldEnabled);
        assertEquals(42, config.transparencyPercent);
        assertEquals(0x123456, config.shieldDisabledColor);
        assertEquals(0xABCDEF, config.shieldEnabledColor);
        // Without that mod the option is not listed, so option 4 is the transparency and
        // renderInShulker keeps true.
        assertFalse(output.contains("Render in Shulker"));
        assertTrue(config.renderInShulker);
    }

    @Test
    void renderInShulkerIsOfferedWhenShulkerBoxTooltipIsLoaded() throws Exception {
        Game game = new Game();
        Path mod = Files.createDirectories(game.dir.resolve("shulkerboxtooltip"));
        // A folder holding a fabric.mod.json with that id, put on the class path, makes the mod
        // count as loaded, and Render in Shulker then takes place 4.
        Files.writeString(mod.resolve("fabric.mod.json"), "{\"id\": \"shulkerboxtooltip\"}");
        game.extraClassPath = mod.toString();
        assertTrue(game.play("key J", "set 4 false", "save").contains("4. 📦 Render in Shulker (Mod: 'Shulker Box Tooltip') [BETA]: false"));
        assertFalse(game.config().renderInShulker);
    }

    @Test
    void reportBugButtonSavesClosesAndReportsInAWorld() throws Exception {
        Game outside = new Game();
        String output = outside.play("key J", "click 9", "click 43");
        assertTrue(output.endsWith("[screen] none\n") && !output.contains("[chat]"), output);
        // These clicks stored even the unnamed placeholder from click 9, which an ordinary save
        // drops, as the end of saveDropsPlaceholdersAndBadIdsAndWarnsInAWorld shows.
        assertTrue(Files.readString(outside.configFile()).contains("HighlightRender:New_Item"));

        output = new Game().play("join", "key J", "click 8");
        assertTrue(output.contains("[screen] none\n[chat] [HighlightRender] Found a bug or have a suggestion?"), output);
    }

    @Test
    void itemColorManagerCreatesEditsDeletesAndResets() throws Exception {
        Game game = new Game();
        String output = game.play("key J", "click 9", "set 3 minecraft:diamond", "set 4 #0000FF", "save");
        assertTrue(output.contains("parent: none\n== 🎨 Item Color Manager ==\n  ➕ Add New Item\n    1. [button] 💾 Create Item Color Entry\n"
                + "    2. [button] ↩️ Reset All Item Colors to Defaults\n  ■ HighlightRender:New_Item (collapsed)\n"), output);
        assertEquals(0x0000FF, color(game.config().itemColors, "minecraft:diamond"));

        // In the main screen option 13 deletes the first item entry, here the diamond; ten left is
        // the default count.
        game.play("key J", "click 13");
        assertTrue(game.config().itemColors.stream().noneMatch(e -> e.itemId.equals("minecraft:diamond")));
        assertEquals(10, game.config().itemColors.size());

        game.play("key J", "set 12 #000001", "save");
        assertEquals(1, color(game.config().itemColors, "minecraft:elytra"));
        // Option 10 resets the list, undoing the colour 1 set through option 12.
        game.play("key J", "click 10");
        assertEquals(0xFFFFFF, color(game.config().itemColors, "minecraft:elytra"));
    }

    @Test
    void enchantmentColorManagerCreatesEditsDeletesAndResets() throws Exception {
        Game game = new Game();
        // Option 41 follows the ten item entries at 11 to 40 and opens the enchantment manager.
        String output = game.play("key J", "click 41", "set 3 minecraft:sharpness", "set 4 #112233", "save");
        assertTrue(output.contains("parent: none\n== ✨ Enchantment Color Manager ==\n"), output);
        assertTrue(game.config().enchantmentColors.stream().anyMatch(e -> e.enchantmentId.equals("minecraft:sharpness") && e.color == 0x112233));

        // Options 43 to 57 are five enchantment entries, and 57, the last entry's third option,
        // deletes sharpness.
        game.play("key J", "click 57");
        assertTrue(game.config().enchantmentColors.stream().noneMatch(e -> e.enchantmentId.equals("minecraft:sharpness")));

        game.play("key J", "click 45", "click 2");
        assertTrue(game.config().enchantmentColors.stream().anyMatch(e -> e.enchantmentId.equals("minecraft:breach")));
        // Four entries with breach among them is the default set that ModConfigTest also counts.
        assertEquals(4, game.config().enchantmentColors.size());
    }

    @Test
    void saveDropsPlaceholdersAndBadIdsAndWarnsInAWorld() throws Exception {
        Game game = new Game();
        // In the manager, 6 and 9 are the ids of the two entries after the placeholder at 3 to 5;
        // 46 and 49 are enchantment ids.
        String output = game.play("join", "key J", "click 9", "set 6 minecraft:not_an_item", "set 9 Bad Id",
                "set 46 minecraft:made_up", "set 49 Bad Enchant", "save");
        assertTrue(output.contains("HighlightRender Error") && output.contains(" were automatically removed!\n"), output);
        assertTrue(output.contains("[sound] minecraft:field_15008\n[sound] minecraft:field_14833\n[saved]"), output);
        ModConfig config = game.config();
        // Eleven entries (ten defaults plus the placeholder) lose the placeholder and both bad
        // ids, leaving 8.
        assertEquals(8, config.itemColors.size());
        assertTrue(config.itemColors.stream().noneMatch(e -> e.itemId.startsWith("HighlightRender:") || e.itemId.contains("not_an_item")));
        assertEquals(3, config.enchantmentColors.size());
        // An unknown enchantment id in namespace:path form is kept, unlike the unknown item id;
        // only "Bad Enchant" goes, 4 to 3.
        assertTrue(config.enchantmentColors.stream().anyMatch(e -> e.enchantmentId.equals("minecraft:made_up")));

        Game outside = new Game();
        output = outside.play("key J", "click 9", "save");
        // Outside a world the save writes no chat line, yet the placeholder is still dropped, back
        // to the ten defaults.
        assertFalse(output.contains("[chat]"));
        assertEquals(10, outside.config().itemColors.size());
    }
}
