package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Minecraft's ItemCooldownManager: the items that the player cannot use yet.
 */
public class class_1796 {
    private final Set<class_1792> coolingDown = new HashSet<>();

    public void set(class_1792 item) { coolingDown.add(item); }

    public boolean method_7904(class_1799 stack) { return coolingDown.contains(stack.method_7909()); }
}
