/*
 * Draws a translucent colored square behind item stacks as class_332 renders them, when the config
 * enables it for the current context. Both injected draw methods pass the stack and position to
 * renderBackground. That method works out the context from the open screen and
 * HighlightState.inventoryDepth, asks ColorUtils for a color, and fills a 16 by 16 area before the
 * item itself is drawn.
 */
package de.talsavel.highlightrender.client.mixin;

import de.talsavel.highlightrender.client.HighlightrenderClient;
import de.talsavel.highlightrender.client.util.ColorUtils;
import de.talsavel.highlightrender.client.util.HighlightState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public abstract class DrawContextMixin {

    /**
     * HEAD injection places the fill before the stack is drawn, so the item appears on top of its
     * background.
     */
    @Inject(method = "method_51428(Lnet/minecraft/class_1799;III)V", at = @At("HEAD"))
    private void highlightrender$drawItemHead(class_1799 stack, int x, int y, int seed, CallbackInfo ci) {
        renderBackground(stack, x, y);
    }

    @Inject(method = "method_51423(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;III)V", at = @At("HEAD"))
    private void highlightrender$drawItemWithEntityHead(class_1309 entity, class_1799 stack, int x, int y, int seed, CallbackInfo ci) {
        renderBackground(stack, x, y);
    }

    @Unique
    private void renderBackground(class_1799 stack, int x, int y) {
        // Null or empty stacks get nothing, and a missing config draws nothing at all.
        if (stack == null || stack.method_7960()) return;
        if (HighlightrenderClient.CONFIG == null || !HighlightrenderClient.CONFIG.enabled) return;

        class_310 client = class_310.method_1551();
        // No open screen (field_1755 null) counts as HUD; an open screen that is not a class_465
        // gets no highlight. In a class_465, stacks drawn in a slot follow renderInInventory and
        // those drawn outside one, such as a shulker box tooltip's contents, follow renderInShulker.
        boolean isHUD = client.field_1755 == null;
        boolean isInventory = client.field_1755 instanceof class_465<?>;

        boolean shouldHighlight = false;

        if (isHUD) {
            if (HighlightrenderClient.CONFIG.renderInHotbar) shouldHighlight = true;
        } else if (isInventory) {
            // inventoryDepth is above zero only while HandledScreenMixin is inside method_2385,
            // that is, while a slot is being drawn.
            if (HighlightrenderClient.CONFIG.renderInInventory && HighlightState.inventoryDepth > 0) shouldHighlight = true;
            if (HighlightrenderClient.CONFIG.renderInShulker && HighlightState.inventoryDepth == 0) shouldHighlight = true;
        }

        if (shouldHighlight) {
            ColorUtils.getItemColor(stack).ifPresent(color -> {
                // The configured color's alpha bits are replaced. With transparencyPercent 50,
                // opacity is 0.5 and alpha is (int)127.5 = 127 (0x7F), so color 0xFF6666 becomes
                // 0x7FFF6666.
                float opacity = HighlightrenderClient.CONFIG.transparencyPercent / 100.0f;
                int alpha = (int)(opacity * 255.0f);
                int finalColor = (alpha << 24) | (color & 0x00FFFFFF);
                ((class_332)(Object)this).method_25294(x, y, x + 16, y + 16, finalColor);
            });
        }
    }
}
