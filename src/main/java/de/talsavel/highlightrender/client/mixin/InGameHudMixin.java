/*
 * Counts hotbar drawing in progress in HighlightState.hotbarDepth. Each of method_1759 and
 * method_1762 adds one at its start and removes one at its end, so the count returns to its
 * earlier value once both finish. The HEAD and TAIL injections of each pair must stay together, or
 * the counter drifts by one on every call.
 */
package de.talsavel.highlightrender.client.mixin;

import de.talsavel.highlightrender.client.util.HighlightState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class InGameHudMixin {

    /**
     * Because it is a counter rather than a flag, it stays correct if one of these calls runs
     * inside the other.
     */
    @Inject(method = "method_1759", at = @At("HEAD"))
    private void highlightrender$onRenderHotbarStart(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        HighlightState.hotbarDepth++;
    }

    @Inject(method = "method_1759", at = @At("TAIL"))
    private void highlightrender$onRenderHotbarEnd(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        HighlightState.hotbarDepth--;
    }

    @Inject(method = "method_1762", at = @At("HEAD"))
    private void highlightrender$onRenderHotbarItemStart(class_332 context, int x, int y, class_9779 tickCounter, class_1657 player, class_1799 stack, int seed, CallbackInfo ci) {
        HighlightState.hotbarDepth++;
    }

    @Inject(method = "method_1762", at = @At("TAIL"))
    private void highlightrender$onRenderHotbarItemEnd(class_332 context, int x, int y, class_9779 tickCounter, class_1657 player, class_1799 stack, int seed, CallbackInfo ci) {
        HighlightState.hotbarDepth--;
    }
}
