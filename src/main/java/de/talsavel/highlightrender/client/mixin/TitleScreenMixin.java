package de.talsavel.highlightrender.client.mixin;

import java.lang.reflect.Field;

import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_442;
import net.minecraft.class_8519;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public abstract class TitleScreenMixin {

    @Shadow
    private class_8519 field_2586;

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        if (this.field_2586 != null) {
            // The text is read by reflection on the field of its type, as the field's name differs
            // between runtimes, and any failure is caught so screen init still completes, just
            // without the sound.
            try {
                Field field = null;
                for (Field candidate : class_8519.class.getDeclaredFields()) {
                    if (candidate.getType() == class_2561.class) field = candidate;
                }
                field.setAccessible(true);
                class_2561 textObj = (class_2561) field.get(this.field_2586);

                // Must match MODRINTH_SPLASH in SplashTextResourceSupplierMixin exactly, or the
                // sound never plays.
                if (textObj != null && "modrinth.com/user/ExampleAuthor".equals(textObj.getString())) {
                    class_310 client = class_310.method_1551();
                    client.method_1483().method_4873(class_1109.method_4757(class_3417.field_14627, 2.0f, 1.0f));
                }
            } catch (Exception e) {
                // Splash text not readable; skip the sound
            }
        }
    }
}
