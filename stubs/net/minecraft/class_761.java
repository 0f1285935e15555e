// Stand-in for the level renderer, with the mixin woven in.
package net.minecraft;

import btw.lowercase.skyboxify.Skyboxify;
import btw.lowercase.skyboxify.mixins.MixinLevelRenderer_SkyEvents;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import java.util.*;

public class class_761 extends MixinLevelRenderer_SkyEvents {
    private class_5294.class_5401 skyType;

    public class_761() throws Exception {
        shadow("field_4088", new class_310(new class_276()));
    }

    public static void main(String[] dimensions) throws Exception {
        Skyboxify.getGlobalEventManager().register(Object.class, System.out::println);
        var levelRenderer = new class_761();
        for (var dimension : dimensions) {
            System.out.println(dimension + ": " + levelRenderer.render(dimension));
        }
    }

    public List<String> render(String dimension) throws Exception {
        shadow("field_4085", new class_638(new class_5321<>(dimension)));
        this.skyType = class_5294.class_5401.values()[List.of("the_nether", "overworld", "the_end").indexOf(dimension)];
        var drawn = new ArrayList<String>();
        handle("getLocals");
        switch ((class_5294.class_5401) handle("allowNetherSky")) {
            case field_25641 -> {
                drawn.add("end sky");
                handle("renderEndSkybox");
            }
            case field_25640 -> {
                if ((boolean) handle("skyDiscEvent$top")) drawn.add("sky disc");
                if ((boolean) handle("renderSkyboxes")) drawn.add("sun, moon and stars");
                if ((boolean) handle("skyDiscEvent$bottom")) drawn.add("dark disc");
            }
        }
        return drawn;
    }

    private void shadow(String name, Object value) throws Exception {
        var field = getClass().getSuperclass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(this, value);
    }

    /**
     * Calls the mixin handler by reflection with placeholder arguments: 1 for each primitive
     * parameter, an Operation that returns skyType, and null for the rest. In the game, Mixin
     * calls these handlers with the real values.
     */
    private Object handle(String name) throws Exception {
        var handler = Arrays.stream(getClass().getSuperclass().getDeclaredMethods()).filter(method -> method.getName().equals("skyboxify$" + name)).findFirst().orElseThrow();
        handler.setAccessible(true);
        return handler.invoke(this, Arrays.stream(handler.getParameterTypes()).map(type -> type.isPrimitive() ? 1 : type == Operation.class ? (Operation<?>) args -> this.skyType : null).toArray());
    }
}
