package net.minecraft;

import java.util.List;
import java.util.Random;

/**
 * Stand-in for Minecraft's SplashTextResourceSupplier: a random splash from its own short list.
 */
public class class_4008 {
    private static final List<String> SPLASHES = List.of("Stand-in splash!", "Now with squares!", "Twenty ticks a second!");
    private final Random random = new Random();

    public class_8519 method_18174() { return new class_8519(class_2561.method_43470(SPLASHES.get(random.nextInt(SPLASHES.size())))); }
}
