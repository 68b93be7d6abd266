package h7;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Holds the creation extras attached to an activity's component. */
public final class g_2 {
    public CreationExtras c;

    /** True while no extras are attached. */
    public boolean k() {
        return c == null;
    }
}
