/*
 * Static slots shared by the whole process; AdCallback fills the onboarding ones, and a null slot
 * means no ad has been placed. Nothing here clears them, so they outlive any single activity.
 */
package adslots;

import adloader.AdLoader;
import nativead.NativeAd;

/** The app's ad slots. */
public final class AdSlots {
    /** The language screen's ad. */
    public static NativeAd nativeAdLanguage;
    /** Onboarding page 1. */
    public static NativeAd nativeAdOnBoardingPage1;
    /** Onboarding page 4. */
    public static NativeAd nativeAdOnBoardingPage4;
    /** Onboarding full screen 1. */
    public static NativeAd nativeAdOnBoardingFullScreen1;
    /** Onboarding full screen 2. */
    public static NativeAd nativeAdOnBoardingFullScreen2;
    /**
     * The pending draw of the language screen's ad; the test expects it to stay null when the
     * screen is opened from settings.
     */
    public static AdLoader adLoader;
}
