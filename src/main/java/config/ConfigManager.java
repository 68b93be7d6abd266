/*
 * Creates the RemoteConfig on first request and returns that same one after; the method is
 * synchronized, so concurrent first calls still create only one.
 */
package config;

import remoteconfig.RemoteConfig;

/** RemoteConfig's companion: it keeps the one RemoteConfig. */
public final class ConfigManager {
    private RemoteConfig instance;

    public synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }
}
