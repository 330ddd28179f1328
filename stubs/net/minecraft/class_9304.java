package net.minecraft;

import java.util.Set;

/**
 * Stand-in for Minecraft's ItemEnchantmentsComponent: a stack's enchantments, in their order.
 */
public class class_9304 {
    private final Set<class_6880<class_1887>> enchantments;

    public class_9304(Set<class_6880<class_1887>> enchantments) { this.enchantments = enchantments; }

    public boolean method_57543() { return enchantments.isEmpty(); }

    public Set<class_6880<class_1887>> method_57534() { return enchantments; }
}
