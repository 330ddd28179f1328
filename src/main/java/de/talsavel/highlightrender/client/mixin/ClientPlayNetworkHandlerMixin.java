/*
 * Calls ModUpdateChecker.checkOnJoin each time class_634's method_11120 finishes, so the update
 * check is tied to that handler method.
 */
package de.talsavel.highlightrender.client.mixin;

import de.talsavel.highlightrender.client.ModUpdateChecker;

import net.minecraft.class_2678;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {

    /**
     * TAIL runs the check only after the original method body has done its own work.
     */
    @Inject(method = "method_11120", at = @At("TAIL"))
    private void onGameJoin(class_2678 packet, CallbackInfo ci) {
        ModUpdateChecker.checkOnJoin();
    }
}
