/*
 * Drives the game through scripted actions and checks the log it prints, where each highlight
 * rectangle is a "[fill] x1,y1,x2,y2 #AARRGGBB" line printed just before the "[item]" line of the
 * stack it sits under. Settings change either through the settings screen ("key J", numbered "set"
 * actions, "save") or by rewriting the config file between runs of one Game, whose folder keeps
 * the file. One test calls the draw methods in this JVM instead, to read the HighlightState
 * counters while items are drawn.
 */
package de.talsavel.highlightrender.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.talsavel.highlightrender.Game;
import de.talsavel.highlightrender.client.util.HighlightState;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.junit.jupiter.api.Test;

class HighlightTest {
    /**
     * Item line of the shield given first, which lands in the leftmost hotbar slot at 152,251;
     * tests use it to pin what is drawn right before or after that slot.
     */
    private static final String SHIELD = "[item] minecraft:shield at 152,251\n";

    private static long fills(String output) { return output.lines().filter(line -> line.startsWith("[fill]")).count(); }

    @Test
    void hotbarItemsGetTheColourOfTheFirstRuleThatMatches() throws Exception {
        String output = new Game().play("join", "give minecraft:shield",
                "give minecraft:crossbow minecraft:sharpness minecraft:piercing minecraft:multishot",
                "give minecraft:firework_rocket flight=0", "give minecraft:firework_rocket flight=2",
                "give minecraft:firework_rocket flight=3", "give minecraft:stone", "render", "cooldown minecraft:shield", "render");
        // Slots sit 20 px apart from x=152 and each fill spans 16 px (152 to 168). The three
        // rockets differ only in flight (0, 2, 3) and get three colours, stone gets no fill, and
        // after the cooldown the same shield slot turns FF808080.
        assertTrue(output.contains("[fill] 152,251,168,267 #FF00FF00\n" + SHIELD
                + "[fill] 172,251,188,267 #FF8B0000\n[item] minecraft:crossbow at 172,251\n"
                + "[fill] 192,251,208,267 #FFFF6666\n[item] minecraft:firework_rocket at 192,251\n"
                + "[fill] 212,251,228,267 #FFFF3333\n[item] minecraft:firework_rocket at 212,251\n"
                + "[fill] 232,251,248,267 #FF8B0000\n[item] minecraft:firework_rocket at 232,251\n"
                + "[item] minecraft:stone at 252,251\n[fill] 152,251,168,267 #FF808080\n" + SHIELD), output);
    }

    @Test
    void hotbarFillsFollowTransparencyAndTheSwitches() throws Exception {
        String output = new Game().play("join", "give minecraft:shield", "give minecraft:elytra",
                "key J", "set 4 50", "set 5 false", "save", "close", "render",
                "key J", "set 2 false", "save", "close", "render",
                "key J", "set 2 true", "set 1 false", "save", "close", "render");
        // First render: with option 5 off the shield gets no fill, and transparency 50 gives the
        // elytra alpha 0x7F, which is 127, half of 255 rounded down.
        assertTrue(output.contains("[screen] none\n" + SHIELD + "[fill] 172,251,188,267 #7FFFFFFF\n[item] minecraft:elytra at 172,251\n"), output);
        // The later renders, with option 2 and then option 1 off, add no fills.
        assertEquals(1, fills(output));
    }

    @Test
    void inventorySlotsFollowTheInventorySwitchAlone() throws Exception {
        Game game = new Game();
        String output = game.play("join", "give minecraft:elytra", "inventory", "render", "close", "title", "render");
        assertTrue(output.contains("[screen] Inventory\n[fill] 160,194,176,210 #FFFFFFFF\n[item] minecraft:elytra at 160,194\n"), output);
        assertEquals(1, fills(output));

        // Each play of the same Game reads the file the last one left, so edits between runs act
        // as settings; the shulker switch alone leaves the inventory fill in place.
        Files.writeString(game.configFile(), Files.readString(game.configFile()).replace("\"renderInShulker\": true", "\"renderInShulker\": false"));
        assertEquals(1, fills(game.play("join", "give minecraft:elytra", "inventory", "render")));
        // The shulker switch is put back so that only the inventory switch can explain the missing
        // fill.
        Files.writeString(game.configFile(), Files.readString(game.configFile()).replace("\"renderInShulker\": false", "\"renderInShulker\": true")
                .replace("\"renderInInventory\": true", "\"renderInInventory\": false"));
        assertEquals(0, fills(game.play("join", "give minecraft:elytra", "inventory", "render")));
    }

    @Test
    void passCountersRiseDuringEachPassAndAreBackToZeroAfter() {
        // Built directly in this JVM, with no game process, so the overrides below read the static
        // counters at the moment an item is drawn.
        class_310 client = new class_310();
        client.field_1724 = new class_746(null);
        class_1799 shield = new class_1799(class_1802.field_8255, 1);
        client.field_1724.inventory.set(0, shield);
        List<Integer> depths = new ArrayList<>();
        class_332 context = new class_332() {
            @Override
            public void method_51423(class_1309 entity, class_1799 stack, int x, int y, int seed) { depths.add(HighlightState.hotbarDepth); }

            @Override
            public void method_51428(class_1799 stack, int x, int y, int seed) { depths.add(HighlightState.inventoryDepth); }
        };
        new class_329(client).method_1759(context, new class_9779());
        new class_465<Object>(class_2561.method_43470("Inventory"), List.of(new class_1735(shield, 0, 0))).method_25394(context, 0, 0, 0);
        // The first entry comes from the class_329 call and the second from the class_465 call,
        // one recorded draw each.
        assertEquals(List.of(2, 1), depths);
        assertEquals(0, HighlightState.hotbarDepth);
        assertEquals(0, HighlightState.inventoryDepth);
    }

    @Test
    void aColourSavedInTheSettingsIsDrawnOnTheNextFrame() throws Exception {
        // Option 12 is the colour of the first item entry (9 and 10 are buttons, 11 to 13 the
        // first entry); the elytra is white at first and FF123456 once saved.
        String output = new Game().play("join", "give minecraft:elytra", "render", "key J", "set 12 #123456", "save", "close", "render");
        assertTrue(output.contains("[fill] 152,251,168,267 #FFFFFFFF\n"), output);
        assertTrue(output.contains("[screen] none\n[fill] 152,251,168,267 #FF123456\n"), output);
    }

    @Test
    void aboutOneTitleScreenInFourShowsTheModSplashAndPlaysItsSound() throws Exception {
        String[] actions = new String[80];
        Arrays.fill(actions, "title");
        // The text before the first splash becomes piece 0, so 80 title screens give 81 pieces.
        String[] splashes = new Game().play(actions).split("\\[splash\\] ");
        int modSplashes = 0;
        for (int i = 1; i < splashes.length; i++) {
            // A mod splash must be followed at once by its sound; any other splash plays none.
            if (splashes[i].startsWith("modrinth.com/user/ExampleAuthor\n[sound] minecraft:field_14627\n")) modSplashes++;
            else assertFalse(splashes[i].contains("[sound]") || splashes[i].startsWith("modrinth"), splashes[i]);
        }
        assertEquals(81, splashes.length);
        assertTrue(modSplashes >= 8 && modSplashes <= 35, "mod splashes: " + modSplashes);
    }
}
