/*
 * The application object: onCreate publishes it in the static INSTANCE, which the preference
 * helpers use without a Context, and sets up the shared RemoteConfig. It is also the
 * GeneratedComponentManager that ActivityComponentManager casts the application to.
 */
package com.quabemex.cameraruler.photo.measure.app;

import android.app.Application;

import component.GeneratedComponentManager;
import remoteconfig.RemoteConfig;

public final class ArRulerApplication extends Application implements GeneratedComponentManager {
    public static ArRulerApplication INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        // INSTANCE stays null until this line runs.
        INSTANCE = this;
        RemoteConfig.Companion.getInstance().init();
    }

    /** No dependency graph is generated here: the application is its own component. */
    @Override
    public Object generatedComponent() {
        return this;
    }
}
