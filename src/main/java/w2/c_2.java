package w2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class c_2 {
    /** The activity's default ViewModel factory: no injected view models exist, so the given one. */
    public static ViewModelProvider.Factory P(ComponentActivity activity, ViewModelProvider.Factory factory) {
        return factory;
    }
}
