/*
 * Takes a loaded native ad and stores it in one of AdSlots' onboarding slots, chosen by the action
 * code: 9 or 10 fill full screen 1, 11 or 12 full screen 2, 13 or 14 page 1, and 15 or 16 page 4.
 * Any other code drops the ad.
 */
package remoteconfig;

import adslots.AdSlots;

import nativead.NativeAd;

/** Takes a loaded native ad into the slot its action names. */
public class AdCallback {
    private final int action;

    public AdCallback(int action) {
        this.action = action;
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (action == 9 || action == 10) {
            AdSlots.nativeAdOnBoardingFullScreen1 = nativeAd;
        } else if (action == 11 || action == 12) {
            AdSlots.nativeAdOnBoardingFullScreen2 = nativeAd;
        } else if (action == 13 || action == 14) {
            AdSlots.nativeAdOnBoardingPage1 = nativeAd;
        } else if (action == 15 || action == 16) {
            AdSlots.nativeAdOnBoardingPage4 = nativeAd;
        }
    }
}
