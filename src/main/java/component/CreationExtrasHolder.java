/*
 * A mutable holder for an activity's CreationExtras; null means none are attached, as the test
 * expects after destroy.
 */
package component;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Holds the creation extras attached to an activity's component. */
public final class CreationExtrasHolder {
    public CreationExtras extras;

    /** True while no extras are attached. */
    public boolean isEmpty() {
        return extras == null;
    }
}
