package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Stand-in for Minecraft's MinecraftClient: the player, the open screen (each screen that opens
 * is printed), tasks queued for the next tick, and one frame drawn on request.
 */
public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_437 field_1755;
    public final int width = 480;
    public final int height = 270;
    private final class_329 hud = new class_329(this);
    private final class_1144 soundManager = new class_1144();
    private final class_4008 splashTexts = new class_4008();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public void execute(Runnable task) { tasks.add(task); }

    public class_1144 method_1483() { return soundManager; }

    public class_4008 method_18095() { return splashTexts; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        System.out.println("[screen] " + (screen == null ? "none" : screen.field_22785.getString()));
        if (screen != null) screen.method_25426();
    }

    /** One tick: the queued tasks first, then the end-of-tick listeners. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: the HUD when no screen is open, else the screen. */
    public void render() {
        class_332 context = new class_332();
        if (field_1755 == null) hud.method_1759(context, new class_9779());
        else field_1755.method_25394(context, 0, 0, 0);
    }
}
