/*
 * Client entry point: loads the shared CONFIG at startup, registers a settings key (default J) and
 * two client commands, and builds the settings screen from CONFIG when asked. Every option, button
 * and save callback reads and writes the static CONFIG directly, so createConfigScreen needs
 * onInitializeClient to have run first. Buttons that add, reset or delete color entries change
 * CONFIG's lists, clear the ColorUtils cache and rebuild a fresh screen with the same parent,
 * because option groups are generated from the lists only at build time. On save, placeholder and
 * invalid entries are pruned before CONFIG.save().
 */
package de.talsavel.highlightrender.client;

import de.talsavel.highlightrender.client.config.ModConfig;
import de.talsavel.highlightrender.client.util.ColorUtils;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;

import java.awt.Color;
import java.net.URI;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class HighlightrenderClient implements ClientModInitializer {
    /**
     * Assigned once in onInitializeClient and polled every client tick; null until then.
     */
    private static class_304 settingsKey;
    /**
     * Shared mutable settings, assigned at startup; the screen bindings and save callback below
     * dereference it without null checks.
     */
    public static ModConfig CONFIG;
    /**
     * Key category built from the identifier highlightrender:main, passed to the key binding
     * below.
     */
    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(
            class_2960.method_60655("highlightrender", "main")
    );

    @Override
    public void onInitializeClient() {
        // Loaded first because the commands and key handler registered after this open screens
        // that read CONFIG.
        CONFIG = ModConfig.load();

        ModUpdateChecker.logStartup();

        settingsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.highlightrender.settings",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // A while loop rather than an if consumes every press queued since the last tick, so
            // none stays pending for a later tick.
            while (settingsKey.method_1436()) {
                // The screen that is open when the key is pressed becomes the parent that the
                // settings screen returns to.
                client.method_1507(createConfigScreen(client.field_1755, "General"));
            }
        });

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("highlightrender")
                    .executes(context -> {
                        // Opening is queued on the client's executor instead of being done inside
                        // the command callback; the parent is null because no screen is passed
                        // here.
                        class_310.method_1551().execute(() ->
                                class_310.method_1551().method_1507(
                                        createConfigScreen(null, "General")
                                )
                        );
                        // Brigadier treats a positive return as one successful execution.
                        return 1;
                    })
                    .then(ClientCommandManager.literal("report")
                            .executes(context -> {
                                // The reply is assembled from three styled pieces joined in order:
                                // prefix, plain message, then a link with click and hover events.
                                class_5250 prefix = class_2561.method_43470("[HighlightRender] ")
                                        .method_27695(class_124.field_1065, class_124.field_1067);

                                class_5250 message = class_2561.method_43470("Found a bug or have a suggestion? Join our Discord: ")
                                        .method_27692(class_124.field_1068);

                                class_5250 discordLink = class_2561.method_43470("discord.gg/example")
                                        .method_27695(class_124.field_1078, class_124.field_1073, class_124.field_1067)
                                        .method_27694(style -> style
                                                .method_10958(new class_2558.class_10608(URI.create("https://discord.gg/example")))
                                                .method_10949(new class_2568.class_10613(class_2561.method_43470("Click to join our Discord!")))
                                        );

                                // Feedback goes only to the local chat; nothing is sent to a
                                // server.
                                context.getSource().sendFeedback(prefix.method_10852(message).method_10852(discordLink));
                                return 1;
                            })
                    )
            );

            // Credits command
            dispatcher.register(ClientCommandManager.literal("exampledev")
                    .executes(context -> {
                        // Each piece carries its own formatting, so the styles do not leak from
                        // one segment into the next.
                        class_5250 message = class_2561.method_43470("\n")
                                .method_10852(class_2561.method_43470("★ ").method_27695(class_124.field_1065, class_124.field_1067))
                                .method_10852(class_2561.method_43470("You are using the mod ").method_27692(class_124.field_1068))
                                .method_10852(class_2561.method_43470("HighlightRender").method_27695(class_124.field_1075, class_124.field_1067))
                                .method_10852(class_2561.method_43470(" developed by ").method_27692(class_124.field_1068))
                                .method_10852(class_2561.method_43470("ExampleDev").method_27695(class_124.field_1076, class_124.field_1067))
                                .method_10852(class_2561.method_43470(".\n\n").method_27692(class_124.field_1068))

                                .method_10852(class_2561.method_43470("✨ ").method_27692(class_124.field_1054))
                                .method_10852(class_2561.method_43470("Check out another works by ExampleDev: ").method_27692(class_124.field_1068))
                                .method_10852(class_2561.method_43470("modrinth.com/user/ExampleDev")
                                        .method_27695(class_124.field_1078, class_124.field_1073)
                                        .method_27694(s -> s.method_10958(new class_2558.class_10608(URI.create("https://modrinth.com/user/ExampleDev")))
                                                .method_10949(new class_2568.class_10613(class_2561.method_43470("Click to visit ExampleDev's Modrinth profile!"))))
                                )
                                .method_10852(class_2561.method_43470("\n"));

                        context.getSource().sendFeedback(message);
                        return 1;
                    })
            );
        });
    }

    /**
     * Convenience overload that always opens with the general category first.
     */
    public static class_437 createConfigScreen(class_437 parent) {
        return createConfigScreen(parent, "General");
    }

    /**
     * Builds a new screen from the current contents of CONFIG each time it is called. Only the
     * exact strings "🎨 Item Colors" and "✨ Enchantments" change the category order; any other
     * value puts the general category first.
     */
    public static class_437 createConfigScreen(class_437 parent, String targetCategory) {
        YetAnotherConfigLib.Builder builder = YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("HighlightRender Settings"));

        ConfigCategory.Builder generalBuilder = ConfigCategory.createBuilder()
                .name(class_2561.method_43470("⚙ General Settings"))
                .option(Option.<Boolean>createBuilder()
                        .name(class_2561.method_43470("🟢 Mod Enabled"))
                        .binding(true, () -> CONFIG.enabled, val -> CONFIG.enabled = val)
                        .controller(BooleanControllerBuilder::create)
                        .build())
                .option(Option.<Boolean>createBuilder()
                        .name(class_2561.method_43470("🔥 Render In Hotbar"))
                        .binding(true, () -> CONFIG.renderInHotbar, val -> CONFIG.renderInHotbar = val)
                        .controller(BooleanControllerBuilder::create)
                        .build())
                .option(Option.<Boolean>createBuilder()
                        .name(class_2561.method_43470("🎒 Render In Inventory"))
                        .binding(true, () -> CONFIG.renderInInventory, val -> CONFIG.renderInInventory = val)
                        .controller(BooleanControllerBuilder::create)
                        .build());

        // The shulker option is offered only when that mod is loaded; otherwise renderInShulker
        // keeps whatever value it already has.
        if (FabricLoader.getInstance().isModLoaded("shulkerboxtooltip")) {
            generalBuilder.option(Option.<Boolean>createBuilder()
                    .name(class_2561.method_43470("📦 Render in Shulker (Mod: 'Shulker Box Tooltip') [BETA]"))
                    .binding(true, () -> CONFIG.renderInShulker, val -> CONFIG.renderInShulker = val)
                    .controller(BooleanControllerBuilder::create)
                    .build());
        }

        // Slider limited to 0–100 in steps of 1, with a default of 100.
        generalBuilder.option(Option.<Integer>createBuilder()
                        .name(class_2561.method_43470("🌫 Transparency"))
                        .binding(100, () -> CONFIG.transparencyPercent, val -> CONFIG.transparencyPercent = val)
                        .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                .range(0, 100)
                                .step(1))
                        .build())
                .group(OptionGroup.createBuilder()
                        .name(class_2561.method_43470("🛡 Shield Highlight Settings"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43470("Shield Highlight Enabled"))
                                .binding(true, () -> CONFIG.shieldEnabled, val -> CONFIG.shieldEnabled = val)
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Disabled BG Color"))
                                .binding(new Color(0x808080), () -> new Color(CONFIG.shieldDisabledColor), val -> CONFIG.shieldDisabledColor = val.getRGB() & 0x00FFFFFF)
                                .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                                .build())
                        .option(Option.<Color>createBuilder()
                                .name(class_2561.method_43470("Enabled BG Color"))
                                .binding(new Color(0x00FF00), () -> new Color(CONFIG.shieldEnabledColor), val -> CONFIG.shieldEnabledColor = val.getRGB() & 0x00FFFFFF)
                                .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                                .build())
                        .collapsed(false)
                        .build());

        // Group with an empty name that holds only the report button.
        generalBuilder.group(OptionGroup.createBuilder()
                        .name(class_2561.method_43470(""))
                        .option(ButtonOption.createBuilder()
                                .name(class_2561.method_43470("🐛 Report a Bug"))
                                .action((screen, button) -> {
                                    // Saves first so that edits already bound into CONFIG persist
                                    // before the screen is closed.
                                    CONFIG.save();

                                    class_310 client = class_310.method_1551();

                                    // Passing null closes the current screen without opening
                                    // another.
                                    client.method_1507(null);

                                    // Without a player there is no connection to send the command
                                    // through, so in that case the button only saves and closes.
                                    if (client.field_1724 != null) {
                                        // Sends the report command text through the player's
                                        // connection, so the player receives the same reply that
                                        // typing the command produces.
                                        client.field_1724.field_3944.method_45730("highlightrender report");
                                    }
                                })
                                .build())
                        .build());

        ConfigCategory general = generalBuilder.build();

        ConfigCategory.Builder itemsBuilder = ConfigCategory.createBuilder()
                .name(class_2561.method_43470("🎨 Item Color Manager"));

        // Sorting is in place and case-insensitive, so both the group order and the order that is
        // later saved follow the identifiers alphabetically.
        CONFIG.itemColors.sort((a, b) -> a.itemId.compareToIgnoreCase(b.itemId));

        itemsBuilder.group(OptionGroup.createBuilder()
                .name(class_2561.method_43470("➕ Add New Item"))
                .option(ButtonOption.createBuilder()
                        .name(class_2561.method_43470("💾 Create Item Color Entry"))
                        .action((screen, button) -> {
                            // The new entry uses a placeholder identifier and red (0xFF0000) and
                            // is not saved here; the save callback strips any entry with this
                            // prefix and shows a warning.
                            CONFIG.itemColors.add(new ModConfig.ItemColorEntry("HighlightRender:New_Item", 0xFF0000));
                            // The cache is cleared after each change to the list so that color
                            // lookups do not use stale entries.
                            ColorUtils.invalidateCache();
                            // Rebuilding is needed because the loop below creates groups only for
                            // entries present at build time; the original parent is kept.
                            class_310.method_1551().method_1507(createConfigScreen(parent, "🎨 Item Colors"));
                        })
                        .build())
                .option(ButtonOption.createBuilder()
                        .name(class_2561.method_43470("↩️ Reset All Item Colors to Defaults"))
                        .action((screen, button) -> {
                            // The list is cleared before addDefaults so the reset does not stack
                            // defaults onto existing entries.
                            CONFIG.itemColors.clear();
                            CONFIG.addDefaults();
                            CONFIG.save();
                            ColorUtils.invalidateCache();
                            class_310.method_1551().method_1507(createConfigScreen(parent, "🎨 Item Colors"));
                        })
                        .build())
                .collapsed(false)
                .build());

        // Each group's lambdas capture its own entry object, so edits write straight into that
        // entry in CONFIG.itemColors.
        for (ModConfig.ItemColorEntry entry : CONFIG.itemColors) {
            itemsBuilder.group(OptionGroup.createBuilder()
                    .name(class_2561.method_43470("■ " + entry.itemId).method_27694(s -> s.method_36139(entry.color)))
                    .collapsed(true)
                    .option(Option.<String>createBuilder()
                            .name(class_2561.method_43470("📝 Item Identifier").method_27694(s -> s.method_36139(entry.color)))
                            .binding(entry.itemId, () -> entry.itemId, val -> entry.itemId = val)
                            .controller(StringControllerBuilder::create)
                            .description(OptionDescription.of(class_2561.method_43470("Enter a valid item ID (e.g. minecraft:diamond)")))
                            .build())
                    .option(Option.<Color>createBuilder()
                            .name(class_2561.method_43470("🎨 Selected Color").method_27694(s -> s.method_36139(entry.color)))
                            .binding(new Color(ModConfig.getDefaultItemColor(entry.itemId)), entry::getAsColor, val -> {
                                entry.setFromColor(val);
                                ColorUtils.invalidateCache();
                            })
                            .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                            .build())
                    .option(ButtonOption.createBuilder()
                            .name(class_2561.method_43470("🗑 Delete Item Entry"))
                            .action((screen, button) -> {
                                // Removes by object reference, which deletes this exact entry even
                                // if another entry has the same identifier.
                                CONFIG.itemColors.remove(entry);
                                CONFIG.save();
                                ColorUtils.invalidateCache();
                                class_310.method_1551().method_1507(createConfigScreen(parent, "🎨 Item Colors"));
                            })
                            .build())
                    .build());
        }

        ConfigCategory items = itemsBuilder.build();

        ConfigCategory.Builder enchantsBuilder = ConfigCategory.createBuilder()
                .name(class_2561.method_43470("✨ Enchantment Color Manager"));

        // Same in-place, case-insensitive ordering as for items.
        CONFIG.enchantmentColors.sort((a, b) -> a.enchantmentId.compareToIgnoreCase(b.enchantmentId));

        enchantsBuilder.group(OptionGroup.createBuilder()
                .name(class_2561.method_43470("➕ Add New Enchantment"))
                .option(ButtonOption.createBuilder()
                        .name(class_2561.method_43470("💾 Create Enchantment Entry"))
                        .action((screen, button) -> {
                            // Same placeholder scheme as for items: the prefix marks the entry for
                            // removal on save.
                            CONFIG.enchantmentColors.add(new ModConfig.EnchantmentColorEntry("HighlightRender:New_Enchant", 0xFF0000));
                            ColorUtils.invalidateCache();
                            class_310.method_1551().method_1507(createConfigScreen(parent, "✨ Enchantments"));
                        })
                        .build())
                .option(ButtonOption.createBuilder()
                        .name(class_2561.method_43470("↩️ Reset All Enchantment Colors to Defaults"))
                        .action((screen, button) -> {
                            // Clears only the enchantment list, but addDefaults is called on the
                            // whole CONFIG.
                            CONFIG.enchantmentColors.clear();
                            CONFIG.addDefaults();
                            CONFIG.save();
                            ColorUtils.invalidateCache();
                            class_310.method_1551().method_1507(createConfigScreen(parent, "✨ Enchantments"));
                        })
                        .build())
                .collapsed(false)
                .build());

        // Each group binds directly to its own captured entry, as in the item loop.
        for (ModConfig.EnchantmentColorEntry entry : CONFIG.enchantmentColors) {
            enchantsBuilder.group(OptionGroup.createBuilder()
                    .name(class_2561.method_43470("■ " + entry.enchantmentId).method_27694(s -> s.method_36139(entry.color)))
                    .collapsed(true)
                    .option(Option.<String>createBuilder()
                            .name(class_2561.method_43470("📚 Enchantment Identifier").method_27694(s -> s.method_36139(entry.color)))
                            .binding(entry.enchantmentId, () -> entry.enchantmentId, val -> entry.enchantmentId = val)
                            .controller(StringControllerBuilder::create)
                            .description(OptionDescription.of(class_2561.method_43470("Enter a valid enchantment ID (e.g. minecraft:sharpness)")))
                            .build())
                    .option(Option.<Color>createBuilder()
                            .name(class_2561.method_43470("🌈 Enchantment Color").method_27694(s -> s.method_36139(entry.color)))
                            .binding(new Color(ModConfig.getDefaultEnchantColor(entry.enchantmentId)), entry::getAsColor, val -> {
                                entry.setFromColor(val);
                                ColorUtils.invalidateCache();
                            })
                            .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                            .build())
                    .option(ButtonOption.createBuilder()
                            .name(class_2561.method_43470("🗑 Delete Enchantment"))
                            .action((screen, button) -> {
                                // Removal by reference, then save and rebuild, as for item
                                // entries.
                                CONFIG.enchantmentColors.remove(entry);
                                CONFIG.save();
                                ColorUtils.invalidateCache();
                                class_310.method_1551().method_1507(createConfigScreen(parent, "✨ Enchantments"));
                            })
                            .build())
                    .build());
        }

        ConfigCategory enchants = enchantsBuilder.build();

        // Whichever category is added first becomes the first tab.
        if (targetCategory.equals("🎨 Item Colors")) {
            builder.category(items).category(general).category(enchants);
        } else if (targetCategory.equals("✨ Enchantments")) {
            builder.category(enchants).category(general).category(items);
        } else {
            builder.category(general).category(items).category(enchants);
        }

        // Runs when the screen saves: it warns about placeholder entries, prunes invalid entries,
        // then saves and clears the cache.
        return builder.save(() -> {
                    // Checked before pruning, because removeIf below would otherwise leave nothing
                    // to detect.
                    boolean hadInvalid = CONFIG.itemColors.stream().anyMatch(e -> e.itemId.startsWith("HighlightRender:"))
                            || CONFIG.enchantmentColors.stream().anyMatch(e -> e.enchantmentId.startsWith("HighlightRender:"));

                    if (hadInvalid) {
                        class_310 client = class_310.method_1551();
                        // With no player the warning is skipped, but pruning still happens.
                        if (client.field_1724 != null) {
                            class_5250 errorMsg = class_2561.method_43470("\n")
                                    .method_10852(class_2561.method_43470("⚠️ ").method_27692(class_124.field_1054))
                                    .method_10852(class_2561.method_43470("HighlightRender Error").method_27695(class_124.field_1061, class_124.field_1067))
                                    .method_10852(class_2561.method_43470("\n"))
                                    .method_10852(class_2561.method_43470("➤ ").method_27692(class_124.field_1080))
                                    .method_10852(class_2561.method_43470("Entries starting with ").method_27692(class_124.field_1068))
                                    .method_10852(class_2561.method_43470("'HighlightRender:'").method_27695(class_124.field_1065, class_124.field_1056))
                                    .method_10852(class_2561.method_43470(" were automatically removed!").method_27692(class_124.field_1068))
                                    .method_10852(class_2561.method_43470("\n"));

                            client.field_1724.method_7353(errorMsg, false);
                            // Two sounds are played for the warning, each with its own volume and
                            // pitch (2.0/1.0 and 1.0/0.5).
                            client.field_1724.method_5783(class_3417.field_15008, 2.0f, 1.0f);
                            client.field_1724.method_5783(class_3417.field_14833, 1.0f, 0.5f);
                        }
                    }

                    // An item entry is removed if it has the placeholder prefix, its identifier
                    // fails to parse (the parse returns null), or the parsed identifier is not in
                    // the registry queried here.
                    CONFIG.itemColors.removeIf(e -> {
                        if (e.itemId.startsWith("HighlightRender:")) return true;
                        class_2960 id = class_2960.method_12829(e.itemId);
                        return id == null || !class_7923.field_41178.method_10250(id);
                    });

                    // Enchantment entries are checked only for the prefix and for parsing; there
                    // is no registry lookup, so a well-formed but unknown identifier is kept.
                    CONFIG.enchantmentColors.removeIf(e -> {
                        if (e.enchantmentId.startsWith("HighlightRender:")) return true;
                        class_2960 id = class_2960.method_12829(e.enchantmentId);
                        return id == null;
                    });

                    // Saved after pruning so that removed entries are not written.
                    CONFIG.save();
                    // Cleared after pruning so that lookups rebuild from the final lists.
                    ColorUtils.invalidateCache();
                })
                .build()
                .generateScreen(parent);
    }
}
