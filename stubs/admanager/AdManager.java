package admanager;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import nativead.NativeAd;
import remoteconfig.AdCallback;

/**
 * Stand-in for the ad library, which is not to be had here: a load hands back an ad for the unit
 * asked, and showing one draws its layout with its headline (in the view @android:id/title).
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadNativeAd(Activity activity, String unitId, int layoutId, AdCallback callback) {
        callback.onNativeAdLoaded(new NativeAd(unitId, layoutId));
    }

    public void showNativeAdView(Activity activity, NativeAd nativeAd, FrameLayout container, ShimmerFrameLayout shimmer) {
        View adView = activity.getLayoutInflater().inflate(nativeAd.layoutId, container, false);
        ((TextView) adView.findViewById(android.R.id.title)).setText(nativeAd.getHeadline());
        container.addView(adView);
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
    }
}
