package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;

/**
 * Stand-in for Minecraft's ClientPlayNetworkHandler: joining a world, and the player's commands,
 * which the client command dispatcher runs where it holds them. The stand-in has no server, so
 * any other command is unknown.
 */
public class class_634 {
    private final class_310 client;

    public class_634(class_310 client) { this.client = client; }

    public void method_11120(class_2678 packet) { System.out.println("[world] joined"); }

    public void method_45730(String command) {
        try {
            ClientCommandManager.getActiveDispatcher().execute(command, message -> client.field_1724.method_7353(message, false));
        } catch (CommandSyntaxException e) {
            client.field_1724.method_7353(class_2561.method_43470(e.getMessage()), false);
        }
    }
}
