package com.bumptech.glide;

import adloader.AdLoader;
import nativead.NativeAd;

/** The app's ad slots. */
public final class c_2 {
    /** The language screen's ad. */
    public static NativeAd b_3;
    /** Onboarding page 1. */
    public static NativeAd d;
    /** Onboarding page 4. */
    public static NativeAd e;
    /** Onboarding full screen 1. */
    public static NativeAd f;
    /** Onboarding full screen 2. */
    public static NativeAd g;
    public static AdLoader n;
}
