/*
 * Holds one EventManager, built at class load, that every caller of getGlobalEventManager shares.
 */
package btw.lowercase.skyboxify;

import btw.lowercase.skyboxify.events.EventManager;

public class Skyboxify {
    private static final EventManager GLOBAL_EVENT_MANAGER = new EventManager();

    public static EventManager getGlobalEventManager() {
        return GLOBAL_EVENT_MANAGER;
    }
}
