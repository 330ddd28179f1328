/*
 * Starts the game with few or no actions and checks startup: the load banner, the config file
 * written on the first start, and how the settings screen, the commands and data generation are
 * reached.
 */
package de.talsavel.highlightrender.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.talsavel.highlightrender.Game;
import de.talsavel.highlightrender.client.config.ModConfig;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartupJobsTest {
    @Test
    void firstStartWritesTheDefaultsAndALaterStartReadsTheFileAsItIs() throws Exception {
        Game game = new Game();
        // No actions, so the game starts and reads only the quit line.
        String output = game.play();
        assertTrue(output.contains("HighlightRender - Successfully Loaded") && output.contains("Version: 1.7.8"), output);
        ModConfig config = game.config();
        assertEquals(10, config.itemColors.size());
        assertEquals(4, config.enchantmentColors.size());
        assertEquals("1.7.8", config.lastSeenVersion);

        // 16777215 is 0xFFFFFF and 1193046 is 0x123456; this turns every white colour in the file,
        // the elytra's among them, to 0x123456.
        Files.writeString(game.configFile(), Files.readString(game.configFile()).replace("16777215", "1193046"));
        game.play();
        assertEquals(0x123456, Game.color(game.config().itemColors, "minecraft:elytra"));
        // The later start keeps the edited colour and adds no second elytra entry, so the count
        // stays ten.
        assertEquals(10, game.config().itemColors.size());
    }

    @Test
    void keyJOpensTheSettingsOverTheOpenScreen() throws Exception {
        assertTrue(new Game().play("title", "key J").contains("[screen] HighlightRender Settings\nparent: Title Screen\n"));
    }

    @Test
    void commandOpensTheSettingsWithNoParent() throws Exception {
        // Run from inside a world the command records no parent, while key J over the title screen
        // recorded it.
        String output = new Game().play("title", "join", "/highlightrender");
        assertTrue(output.contains("[screen] HighlightRender Settings\nparent: none\n"), output);
    }

    @Test
    void reportCommandPrintsTheDiscordLink() throws Exception {
        String output = new Game().play("join", "/highlightrender report");
        assertTrue(output.contains("[chat] [HighlightRender] Found a bug or have a suggestion? Join our Discord: discord.gg/example\n"
                + "[link] discord.gg/example -> https://discord.gg/example\n"), output);
    }

    @Test
    void exampledevPrintsTheCredits() throws Exception {
        // Before join there is no player and an error is printed; after join the credits appear.
        String output = new Game().play("/exampledev", "join", "/exampledev");
        assertTrue(output.contains("[error] no player: join a world first"), output);
        assertTrue(output.contains("★ You are using the mod HighlightRender developed by ExampleDev."), output);
    }

    @Test
    void modMenuOpensTheSettingsOverTheOpenScreen() throws Exception {
        assertTrue(new Game().play("title", "modmenu").contains("[screen] HighlightRender Settings\nparent: Title Screen\n"));
    }

    @Test
    void dataGenerationMakesItsPack() throws Exception {
        assertTrue(new Game().play("datagen").contains("[datagen] de.talsavel.highlightrender.client.HighlightrenderDataGenerator: 1 pack(s) made"));
    }
}
