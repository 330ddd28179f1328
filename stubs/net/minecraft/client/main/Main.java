package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2678;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_442;
import net.minecraft.class_465;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9284;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * Stand-in for the game itself, the host's part and no more: creates the client, runs the mods'
 * main and client entrypoints, ticks the client 20 times a second and takes a player's actions
 * from standard input, one a tick: join, /command, key X, modmenu, datagen, give, cooldown,
 * inventory, render, title, close, wait N and quit; any other goes to the open screen.
 */
public class Main {
    public static void main(String[] args) throws InterruptedException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        class_310 client = new class_310();
        // The mods' entrypoints are called here directly, main before client; in a real game
        // Fabric Loader runs them itself while the game starts.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        BlockingQueue<String> actions = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) actions.add(line.trim());
            } catch (IOException e) {
                e.printStackTrace();
            }
            actions.add("quit");
        });
        reader.setDaemon(true);
        reader.start();

        long nextTick = System.nanoTime();
        int idleTicks = 0;
        while (true) {
            String action = idleTicks > 0 ? null : actions.poll();
            idleTicks = Math.max(0, idleTicks - 1);
            if (action != null && !action.isEmpty()) {
                if (action.equals("quit")) break;
                try {
                    if (action.startsWith("wait ")) idleTicks = (int) (Double.parseDouble(action.substring(5)) * 20);
                    else act(client, action);
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    System.out.println("[error] incomplete action or unknown number: " + action);
                }
            }
            client.tick();
            nextTick += 50_000_000L;
            Thread.sleep(Math.max(0, (nextTick - System.nanoTime()) / 1_000_000));
        }
        System.exit(0);
    }

    private static void act(class_310 client, String action) {
        String[] words = action.split(" +");
        switch (words[0]) {
            case "join" -> {
                class_634 handler = new class_634(client);
                client.field_1724 = new class_746(handler);
                CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
                // Passes null for the registry access, where Fabric API hands the callback a real
                // CommandRegistryAccess.
                ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
                ClientCommandManager.setActiveDispatcher(dispatcher);
                // Only prints a line, where the game builds the world from the server's join
                // packet.
                handler.method_11120(new class_2678());
            }
            case "key" -> class_304.press(Character.toUpperCase(words[1].charAt(0)));
            case "modmenu" -> FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
                    .forEach(api -> client.method_1507(api.getModConfigScreenFactory().create(client.field_1755)));
            // Data generation runs here on request inside a running client; Fabric API runs these
            // entrypoints only in a separate data generation launch, not during play.
            case "datagen" -> FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(entrypoint -> {
                FabricDataGenerator generator = new FabricDataGenerator();
                entrypoint.onInitializeDataGenerator(generator);
                System.out.println("[datagen] " + entrypoint.getClass().getName() + ": " + generator.packs.size() + " pack(s) made");
            });
            case "title" -> client.method_1507(new class_442());
            case "render" -> client.render();
            case "close" -> {
                if (client.field_1755 != null) client.field_1755.method_25419();
            }
            default -> {
                boolean command = words[0].startsWith("/");
                boolean forPlayer = List.of("give", "cooldown", "inventory").contains(words[0]);
                if ((command || forPlayer) && client.field_1724 == null) {
                    System.out.println("[error] no player: join a world first");
                } else if (command) {
                    client.field_1724.field_3944.method_45730(action.substring(1));
                } else if (forPlayer) {
                    playerAction(client, client.field_1724, words);
                } else if (client.field_1755 == null || !client.field_1755.act(action)) {
                    System.out.println("[error] unknown action: " + action);
                }
            }
        }
    }

    private static void playerAction(class_310 client, class_746 player, String[] words) {
        if (words[0].equals("inventory")) {
            // The inventory's 36 slots, centred on the screen: the 27 main slots in three rows, and
            // the hotbar row below them.
            List<class_1735> slots = new ArrayList<>();
            int left = (client.width - 176) / 2;
            int top = (client.height - 166) / 2;
            for (int i = 0; i < 36; i++) {
                slots.add(new class_1735(player.inventory.get(i), left + 8 + i % 9 * 18, top + (i < 9 ? 142 : 66 + i / 9 * 18)));
            }
            client.method_1507(new class_465<Object>(class_2561.method_43470("Inventory"), slots));
            return;
        }
        class_2960 id = words.length > 1 ? class_2960.method_12829(words[1]) : null;
        class_1792 item = id == null ? null : class_7923.field_41178.method_10223(id);
        if (item == null) {
            System.out.println("[error] unknown item: " + (words.length > 1 ? words[1] : ""));
        } else if (words[0].equals("cooldown")) {
            player.method_7357().set(item);
        } else {
            class_1799 stack = new class_1799(item, 1);
            Set<class_6880<class_1887>> enchantments = new LinkedHashSet<>();
            for (int i = 2; i < words.length; i++) {
                if (words[i].startsWith("flight=")) {
                    stack.method_57379(class_9334.field_49616, new class_9284(Integer.parseInt(words[i].substring(7))));
                } else {
                    class_2960 enchantment = class_2960.method_12829(words[i]);
                    if (enchantment == null) {
                        System.out.println("[error] not an enchantment id: " + words[i]);
                        return;
                    }
                    enchantments.add(new class_6880<>(new class_5321<>(enchantment), new class_1887()));
                }
            }
            if (!enchantments.isEmpty()) stack.method_57379(class_9334.field_49633, new class_9304(enchantments));
            int slot = player.inventory.indexOf(class_1799.field_8037);
            if (slot < 0) {
                System.out.println("[error] the inventory is full");
            } else {
                player.inventory.set(slot, stack);
                System.out.println("[give] " + id + " in slot " + slot);
            }
        }
    }
}
