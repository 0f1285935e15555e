/*
 * Keeps a global on/off switch and a separate per-dimension flag map. The two setEnabled overloads
 * touch different state, and containsEnabled reads only the map. A dimension that was never set
 * gives false.
 */
package btw.lowercase.skyboxify.skybox;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1937;
import net.minecraft.class_5321;

public class SkyboxManager {
    private final Map<class_5321<class_1937>, Boolean> skyboxes = new HashMap<>();
    private boolean enabled = true;

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(class_5321<class_1937> dimension, boolean enabled) {
        this.skyboxes.put(dimension, enabled);
    }

    public boolean containsEnabled(class_5321<class_1937> dimension) {
        return this.skyboxes.getOrDefault(dimension, false);
    }
}
