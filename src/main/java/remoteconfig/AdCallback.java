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
        switch (action) {
            case 9:
            case 10:
                c_2.f = nativeAd;
                break;
            case 11:
            case 12:
                c_2.g = nativeAd;
                break;
            case 13:
            case 14:
                c_2.d = nativeAd;
                break;
            case 15:
            case 16:
                c_2.e = nativeAd;
                break;
            default:
                break;
        }
    }
}
