/*
 * Holds a single SkyboxManager, built at class load, that every caller of skyboxManager shares.
 */
package btw.lowercase.skyboxify.api;

import btw.lowercase.skyboxify.skybox.SkyboxManager;

public class SkyboxifyImpl {
    private static final SkyboxManager SKYBOX_MANAGER = new SkyboxManager();

    public static SkyboxManager skyboxManager() {
        return SKYBOX_MANAGER;
    }
}
