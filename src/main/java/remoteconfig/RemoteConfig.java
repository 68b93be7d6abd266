/*
 * Holds the remote config service and a flag that init sets; the single instance comes from
 * Companion.getInstance and is set up by ArRulerApplication.onCreate. remoteConfig stays null
 * until init runs.
 */
package remoteconfig;

import config.ConfigManager;
import configservice.RemoteConfigService;

/** The app's remote flags, read through the remote config service once it is set up. */
public final class RemoteConfig {
    public static final ConfigManager Companion = new ConfigManager();
    /**
     * Public and writable; the test sets it to false to check that no onboarding ad is preloaded
     * then.
     */
    public boolean initialized;
    public RemoteConfigService remoteConfig;

    public void init() {
        remoteConfig = new RemoteConfigService();
        initialized = true;
    }
}
