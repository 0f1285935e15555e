/*
 * Immutable carrier for the render target that sky events hand to listeners.
 */
package btw.lowercase.skyboxify.skybox.renderer;

import net.minecraft.class_276;

public record SkyFeatureRenderer(class_276 renderTarget) {}
