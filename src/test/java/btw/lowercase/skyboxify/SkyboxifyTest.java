/*
 * Checks that the mod metadata wires in the sky mixin. Through the stub level renderer, it also
 * checks that each sky pass dispatches its events and obeys the skybox switches and cancellations.
 * The second test adds listeners to the global EventManager and never removes them, so each later
 * assertion depends on every step before it.
 */
package btw.lowercase.skyboxify;

import static org.junit.Assert.*;

import btw.lowercase.skyboxify.api.SkyboxifyImpl;
import btw.lowercase.skyboxify.events.SkyEvents.*;
import java.util.*;
import net.minecraft.*;
import org.junit.Test;

public class SkyboxifyTest {
    @Test
    public void modNamesItsMixinForTheClient() throws Exception {
        // The check matches the raw JSON text, so any whitespace added between keys or values in
        // either resource makes it fail.
        assertTrue(new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes()).contains("client\",\"mixins\":[\"skyboxify.mixins.json"));
        assertTrue(new String(getClass().getResourceAsStream("/skyboxify.mixins.json").readAllBytes()).contains("client\":[\"MixinLevelRenderer_SkyEvents"));
    }

    @Test
    public void skyPassesReachListeners() throws Exception {
        var eventManager = Skyboxify.getGlobalEventManager();
        var events = new ArrayList<>();
        eventManager.register(Object.class, events::add);
        var levelRenderer = new class_761();
        levelRenderer.render("the_end");
        levelRenderer.render("the_nether");
        // All events share one SkyFeatureRenderer, taken from the first event so that the list can
        // be compared by equality.
        var renderer = ((Extraction) events.get(0)).skyFeatureRenderer();
        // Records compare by their fields, so freshly built instances match. The tickDelta of 1
        // matches the 1 the stub passes for every primitive parameter.
        assertEquals(List.of(new Extraction(renderer, new class_638(new class_5321<>("the_end")), 1), new EndSky.After(renderer), new Extraction(renderer, new class_638(class_1937.field_25180), 1)), events);
        SkyboxifyImpl.skyboxManager().setEnabled(class_1937.field_25180, true);
        assertEquals(List.of("end sky"), levelRenderer.render("the_end"));
        assertEquals(List.of("sky disc", "sun, moon and stars", "dark disc"), levelRenderer.render("the_nether"));
        assertTrue(((SunMoonStars) events.get(7)).isNether);
        SkyboxifyImpl.skyboxManager().setEnabled(false);
        assertEquals(List.of(), levelRenderer.render("the_nether"));
        // The catch-all listener from above still records every event. This listener cancels only
        // the top disc, which drops "sky disc" from the result.
        eventManager.register(Disc.class, disc -> { if (disc.type == Disc.Type.TOP) disc.cancel(); });
        assertEquals(List.of("sun, moon and stars", "dark disc"), levelRenderer.render("overworld"));
        eventManager.register(SunMoonStars.class, Cancellable::cancel);
        assertEquals(List.of("dark disc"), levelRenderer.render("overworld"));
        // The earlier cancellers still apply, and this one also cancels the bottom disc, so
        // nothing is drawn.
        eventManager.register(Disc.class, Cancellable::cancel);
        assertEquals(List.of(), levelRenderer.render("overworld"));
    }
}
