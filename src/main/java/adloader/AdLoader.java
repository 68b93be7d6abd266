/*
 * Defers drawing a native ad: run() passes the ad captured at construction to the activity's
 * showNativeAd, so whoever holds the Runnable decides when it is drawn; the test keeps it in
 * AdSlots.adLoader and runs it there.
 */
package adloader;

import com.quabemex.cameraruler.photo.measure.ui.component.language.LanguageActivity;

import nativead.NativeAd;

/** Shows a native ad on the language screen. */
public final class AdLoader implements Runnable {
    private final LanguageActivity activity;
    private final NativeAd nativeAd;

    public AdLoader(LanguageActivity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        activity.showNativeAd(nativeAd);
    }
}
