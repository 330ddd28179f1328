/*
 * Marks when a handled screen is drawing a slot by raising HighlightState.inventoryDepth at the
 * start of method_2385 and lowering it at the end. DrawContextMixin reads the counter to tell slot
 * items from other items drawn on the same screen.
 */
package de.talsavel.highlightrender.client.mixin;

import de.talsavel.highlightrender.client.util.HighlightState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class HandledScreenMixin extends class_437 {
    /**
     * Needed only because the mixin extends class_437; it just forwards the title to that
     * constructor.
     */
    protected HandledScreenMixin(class_2561 title) { super(title); }

    @Inject(method = "method_2385", at = @At("HEAD"))
    private void highlightrender$onDrawSlotStart(class_332 context, class_1735 slot, int mouseX, int mouseY, CallbackInfo ci) {
        HighlightState.inventoryDepth++;
    }

    @Inject(method = "method_2385", at = @At("TAIL"))
    private void highlightrender$onDrawSlotEnd(class_332 context, class_1735 slot, int mouseX, int mouseY, CallbackInfo ci) {
        HighlightState.inventoryDepth--;
    }
}
