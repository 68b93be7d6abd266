package remoteconfig;

import com.bumptech.glide.c_2;

import nativead.NativeAd;

/** Takes a loaded native ad into the slot its action names. */
public class AdCallback {
    private final int action;

    public AdCallback(int action) {
        this.action = action;
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (action == 9 || action == 10) {
            c_2.f = nativeAd;
        } else if (action == 11 || action == 12) {
            c_2.g = nativeAd;
        } else if (action == 13 || action == 14) {
            c_2.d = nativeAd;
        } else if (action == 15 || action == 16) {
            c_2.e = nativeAd;
        }
    }
}
