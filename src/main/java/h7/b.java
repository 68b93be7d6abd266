package h7;

import android.app.Activity;

/** The component manager of an activity. */
public final class b {
    private final Activity activity;
    private final g_2 componentState = new g_2();

    public b(Activity activity) {
        this.activity = activity;
    }

    /** The application's component. */
    public Object a() {
        return ((j7.b) activity.getApplication()).a();
    }

    /** The activity's one holder of creation extras. */
    public g_2 c() {
        return componentState;
    }
}
