package configservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote config service, which is not to be had here: it answers the boolean
 * flags published to it, false for any other.
 */
public final class RemoteConfigService {
    private final Map<String, Boolean> flags = new HashMap<>();

    public void publish(String key, boolean value) {
        flags.put(key, value);
    }

    public boolean c(String key) {
        return flags.getOrDefault(key, false);
    }
}
