/*
 * Declares the event objects sent through EventManager during sky rendering. Extraction and
 * EndSky.After only carry data. Disc and SunMoonStars extend Cancellable, so the code that
 * dispatches them can read isCancelled from the returned event once every listener has run.
 */
package btw.lowercase.skyboxify.events;

import btw.lowercase.skyboxify.skybox.renderer.SkyFeatureRenderer;
import net.minecraft.class_638;
import org.jetbrains.annotations.Nullable;

public interface SkyEvents {
    class Cancellable {
        /**
         * Starts false and nothing resets it, so once any listener cancels, later listeners cannot
         * undo it.
         */
        private boolean cancelled;

        public void cancel() {
            this.cancelled = true;
        }

        public boolean isCancelled() {
            return this.cancelled;
        }
    }

    record Extraction(SkyFeatureRenderer skyFeatureRenderer, @Nullable class_638 level, float tickDelta) {}

    interface EndSky {
        record After(SkyFeatureRenderer skyFeatureRenderer) {}
    }

    class Disc extends Cancellable {
        public final Type type;

        public Disc(Type type) {
            this.type = type;
        }

        public enum Type { TOP, BOTTOM }
    }

    class SunMoonStars extends Cancellable {
        public final SkyFeatureRenderer skyFeatureRenderer;
        public final boolean isNether;

        public SunMoonStars(SkyFeatureRenderer skyFeatureRenderer, boolean isNether) {
            this.skyFeatureRenderer = skyFeatureRenderer;
            this.isNether = isNether;
        }
    }
}
