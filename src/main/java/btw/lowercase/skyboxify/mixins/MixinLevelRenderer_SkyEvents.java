/*
 * Hooks the sky rendering of the mixed-in class to publish SkyEvents through the global event
 * manager and let listeners skip parts of it. At the head of method_62200 it creates one
 * SkyFeatureRenderer if needed and dispatches an Extraction event carrying that renderer, the
 * level held in field_4085 and the tick delta. Inside method_62215 it dispatches EndSky.After once
 * method_62312 returns, and wraps three draw calls so each runs only when its event is not
 * cancelled. The events in method_62215 pass the shared renderer field, which stays null until the
 * method_62200 hook has run.
 */
package btw.lowercase.skyboxify.mixins;

import btw.lowercase.skyboxify.Skyboxify;
import btw.lowercase.skyboxify.api.SkyboxifyImpl;
import btw.lowercase.skyboxify.events.SkyEvents;
import btw.lowercase.skyboxify.skybox.renderer.SkyFeatureRenderer;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1937;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5294;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.minecraft.class_9909;
import net.minecraft.class_9958;
import net.minecraft.class_9975;

import org.jetbrains.annotations.Nullable;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public abstract class MixinLevelRenderer_SkyEvents {
    @Shadow @Final private class_310 field_4088;

    @Shadow private @Nullable class_638 field_4085;

    /**
     * Shared by every event this mixin dispatches; built from field_4088.method_1522() on the
     * first method_62200 call and reused after that.
     */
    @Unique
    private SkyFeatureRenderer skyboxify$skyFeatureRenderer = null;

    @Inject(method = "method_62200", at = @At("HEAD"))
    private void skyboxify$getLocals(
            class_9909 frameGraphBuilder, class_4184 camera, float tickDelta, class_9958 fog, CallbackInfo ci
    ) {
        // The null check builds the renderer only once, so every later frame and event gets the
        // same instance.
        if (this.skyboxify$skyFeatureRenderer == null) {
            this.skyboxify$skyFeatureRenderer = new SkyFeatureRenderer(this.field_4088.method_1522());
        }

        Skyboxify.getGlobalEventManager().dispatch(new SkyEvents.Extraction(
                this.skyboxify$skyFeatureRenderer,
                this.field_4085,
                tickDelta
        ));
    }

    @Inject(method = "method_62215", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_9975;method_62312(Lnet/minecraft/class_4587;)V", shift = At.Shift.AFTER))
    private void skyboxify$renderEndSkybox(CallbackInfo ci) {
        // Shift AFTER makes this event fire only once method_62312 has returned.
        Skyboxify.getGlobalEventManager().dispatch(new SkyEvents.EndSky.After(this.skyboxify$skyFeatureRenderer));
    }

    @WrapWithCondition(method = "method_62215", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_9975;method_62302(FFF)V"))
    private boolean skyboxify$skyDiscEvent$top(class_9975 instance, float x, float y, float z) {
        // Returning false skips the wrapped method_62302 call, so a listener that cancels the TOP
        // disc event suppresses that draw.
        return !Skyboxify.getGlobalEventManager().dispatch(new SkyEvents.Disc(SkyEvents.Disc.Type.TOP)).isCancelled();
    }

    @WrapWithCondition(method = "method_62215", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_9975;method_62307(Lnet/minecraft/class_4587;Lnet/minecraft/class_289;FIFFLnet/minecraft/class_9958;)V"))
    private boolean skyboxify$renderSkyboxes(class_9975 instance, class_4587 poseStack, class_289 tesselator, float sunAngle, int moonPhase, float rainBrightness, float starBrightness, class_9958 fogParameters) {
        // The flag is true only when the current level key equals class_1937.field_25180;
        // cancelling the event skips the wrapped method_62307 call.
        return !Skyboxify.getGlobalEventManager().dispatch(new SkyEvents.SunMoonStars(
                this.skyboxify$skyFeatureRenderer,
                this.field_4085.method_27983().equals(class_1937.field_25180)
        )).isCancelled();
    }

    @WrapWithCondition(method = "method_62215", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_9975;method_62305(Lnet/minecraft/class_4587;)V"))
    private boolean skyboxify$skyDiscEvent$bottom(class_9975 instance, class_4587 poseStack) {
        return !Skyboxify.getGlobalEventManager().dispatch(new SkyEvents.Disc(SkyEvents.Disc.Type.BOTTOM)).isCancelled();
    }

    @WrapOperation(
            method = "method_62200",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_5294;method_29992()Lnet/minecraft/class_5294$class_5401;", opcode = Opcodes.GETFIELD)
    )
    private class_5294.class_5401 skyboxify$allowNetherSky(class_5294 instance, Operation<class_5294.class_5401> original) {
        // All three checks must pass to return field_25640; if any fails, the original call runs
        // and its value is returned unchanged. The checks short-circuit, so containsEnabled is
        // queried only when the manager is enabled.
        return SkyboxifyImpl.skyboxManager().isEnabled()
                && SkyboxifyImpl.skyboxManager().containsEnabled(class_1937.field_25180)
                && this.field_4085.method_27983().equals(class_1937.field_25180)
                ? class_5294.class_5401.field_25640
                : original.call(instance);
    }
}
