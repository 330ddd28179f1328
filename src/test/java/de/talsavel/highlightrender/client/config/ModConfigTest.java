/*
 * Checks ModConfig's default lists (ten item and four enchantment entries) directly in this JVM,
 * and a game start that meets a broken config file.
 */
package de.talsavel.highlightrender.client.config;

import static de.talsavel.highlightrender.Game.color;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.talsavel.highlightrender.Game;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ModConfigTest {
    @Test
    void addDefaultsKeepsAnEditedColourAndAddsNoDuplicate() {
        ModConfig config = new ModConfig();
        config.itemColors.add(new ModConfig.ItemColorEntry("minecraft:elytra", 0x123456));
        // The second call must add nothing, and the elytra entry added first must keep 0x123456
        // rather than the default.
        config.addDefaults();
        config.addDefaults();
        assertEquals(10, config.itemColors.size());
        assertEquals(4, config.enchantmentColors.size());
        assertEquals(0x123456, color(config.itemColors, "minecraft:elytra"));
    }

    @Test
    void resetToDefaultsRefillsTheDefaults() {
        ModConfig config = new ModConfig();
        config.itemColors.add(new ModConfig.ItemColorEntry("minecraft:elytra", 0x123456));
        config.itemColors.add(new ModConfig.ItemColorEntry("minecraft:diamond", 0x0000FF));
        // The reset drops the added diamond and puts the edited elytra back to 0xFFFFFF.
        config.resetToDefaults();
        assertEquals(10, config.itemColors.size());
        assertEquals(0xFFFFFF, color(config.itemColors, "minecraft:elytra"));
        assertTrue(config.itemColors.stream().noneMatch(e -> e.itemId.equals("minecraft:diamond")));
        assertEquals(4, config.enchantmentColors.size());
    }

    @Test
    void aMalformedOrEmptyConfigFileIsReplacedByTheDefaults() throws Exception {
        Game game = new Game();
        Files.createDirectories(game.configFile().getParent());
        // A truncated object and an empty file; either way the start writes defaults, and the
        // elytra fills white, FFFFFFFF.
        for (String broken : new String[] {"{\"enabled\": true,", ""}) {
            Files.writeString(game.configFile(), broken);
            assertTrue(game.play("join", "give minecraft:elytra", "render").contains("[fill] 152,251,168,267 #FFFFFFFF\n"));
            assertEquals(10, game.config().itemColors.size());
        }
    }
}
