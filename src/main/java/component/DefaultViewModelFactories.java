/*
 * Returns the given factory unchanged, so view models are built exactly as that factory builds
 * them, with nothing injected.
 */
package component;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactories {
    /** The activity's default ViewModel factory: no injected view models exist, so the given one. */
    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory factory) {
        return factory;
    }
}
