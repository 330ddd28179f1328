/*
 * Replaces the splash text chosen by class_4008's method_18174 with a fixed literal in about a
 * quarter of calls. TitleScreenMixin compares its splash to the same literal and plays a sound
 * when they match.
 */
package de.talsavel.highlightrender.client.mixin;

import java.util.Random;

import net.minecraft.class_2561;
import net.minecraft.class_4008;
import net.minecraft.class_8519;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4008.class)
public class SplashTextResourceSupplierMixin {

    private static final String MODRINTH_SPLASH = "modrinth.com/user/ExampleAuthor";
    private static final Random RANDOM = new Random();

    @Inject(method = "method_18174", at = @At("RETURN"), cancellable = true)
    private void injectCustomSplash(CallbackInfoReturnable<class_8519> cir) {
        // nextFloat is uniform in [0, 1), so values below 0.25 occur one time in four on average.
        if (RANDOM.nextFloat() < 0.25f) {
            cir.setReturnValue(new class_8519(class_2561.method_43470(MODRINTH_SPLASH)));
        }
    }
}
