/*
 * Per-activity component manager: its component is the application's, reached by casting the
 * Application to GeneratedComponentManager, and it keeps one CreationExtrasHolder for as long as
 * it lives.
 */
package component;

import android.app.Activity;

/** The component manager of an activity. */
public final class ActivityComponentManager {
    private final Activity activity;
    private final CreationExtrasHolder componentState = new CreationExtrasHolder();

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    /** The application's component. */
    public Object generatedComponent() {
        // Throws ClassCastException if the application does not implement
        // GeneratedComponentManager; ArRulerApplication does, and returns itself.
        return ((GeneratedComponentManager) activity.getApplication()).generatedComponent();
    }

    /** The activity's one holder of creation extras. */
    public CreationExtrasHolder getCreationExtrasHolder() {
        return componentState;
    }
}
