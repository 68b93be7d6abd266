/*
 * View binding for the language screen, built by the static bind that BaseActivity calls by
 * reflection with the layout's root. Each view is looked up by id once, at bind time; an id
 * missing from the layout leaves its field null instead of failing.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quabemex.cameraruler.photo.measure.R;

/** View binding of R.layout.activity_language. */
public final class LanguageActivityBinding {
    public final RecyclerView languageList;
    public final Button languageButton;
    public final RelativeLayout relayAds;
    public final FrameLayout nativeAdContainer;
    /**
     * Holds the shimmer placeholder; the test expects it GONE once the screen's ad has been drawn.
     */
    public final ShimmerNativeLayout shimmerNativeLayout;

    private LanguageActivityBinding(View root) {
        languageList = root.findViewById(R.id.languageList);
        languageButton = root.findViewById(R.id.languageButton);
        relayAds = root.findViewById(R.id.relayAds);
        nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
        // The shimmer view is looked up from the same root as the other views and only wrapped
        // here.
        shimmerNativeLayout = new ShimmerNativeLayout(root.findViewById(R.id.shimmerNativeLarge));
    }

    /**
     * It must stay public and static and take a single View, because BaseActivity finds it with
     * getMethod("bind", View.class).
     */
    public static LanguageActivityBinding bind(View root) {
        return new LanguageActivityBinding(root);
    }

    /** The shimmer placeholder shown while the native ad is drawn. */
    public static final class ShimmerNativeLayout {
        public final ShimmerFrameLayout shimmerNativeLarge;

        ShimmerNativeLayout(ShimmerFrameLayout shimmerNativeLarge) {
            this.shimmerNativeLarge = shimmerNativeLarge;
        }
    }
}
