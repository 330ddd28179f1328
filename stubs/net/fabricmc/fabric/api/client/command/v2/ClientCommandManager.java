package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

/**
 * Stand-in for Fabric API's ClientCommandManager: command builders, and the dispatcher of the
 * world joined.
 */
public final class ClientCommandManager {
    /**
     * This stub has a dispatcher from the start; Fabric API's active dispatcher is null outside a
     * world.
     */
    private static CommandDispatcher<FabricClientCommandSource> activeDispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) { return LiteralArgumentBuilder.literal(name); }

    public static CommandDispatcher<FabricClientCommandSource> getActiveDispatcher() { return activeDispatcher; }

    public static void setActiveDispatcher(CommandDispatcher<FabricClientCommandSource> dispatcher) { activeDispatcher = dispatcher; }
}
