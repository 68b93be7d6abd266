/*
 * An OnContextAvailableListener that dispatches on an action code: code 6 runs the
 * LanguageActivity's component setup the first time a context becomes available, and every other
 * code does nothing.
 */
package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quabemex.cameraruler.photo.measure.ui.component.language.LanguageActivity;

public final class ContextListener implements OnContextAvailableListener {
    private final Object target;
    private final int action;

    public ContextListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onContextAvailable(Context context) {
        // For code 6 the target must be a LanguageActivity, or the cast throws ClassCastException.
        if (action == 6) {
            // Injects the activity once.
            LanguageActivity activity = (LanguageActivity) target;
            // The flag is set before the call, so a later context callback skips it; the test
            // reads the flag to confirm setup ran.
            if (!activity.injected) {
                activity.injected = true;
                activity.generatedComponent();
            }
        }
    }
}
