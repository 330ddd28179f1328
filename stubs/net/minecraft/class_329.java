package net.minecraft;

/**
 * Stand-in for Minecraft's InGameHud: draws the player's hotbar, nine slots centred at the
 * bottom of the screen.
 */
public class class_329 {
    private final class_310 client;

    public class_329(class_310 client) { this.client = client; }

    public void method_1759(class_332 context, class_9779 tickCounter) {
        class_1657 player = client.field_1724;
        if (player != null) {
            for (int i = 0; i < 9; i++) {
                method_1762(context, client.width / 2 - 88 + i * 20, client.height - 19, tickCounter, player, player.inventory.get(i), i + 1);
            }
        }
    }

    private void method_1762(class_332 context, int x, int y, class_9779 tickCounter, class_1657 player, class_1799 stack, int seed) {
        if (!stack.method_7960()) context.method_51423(player, stack, x, y, seed);
    }
}
