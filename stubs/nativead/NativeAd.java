package nativead;

/** Stand-in for the ad library's native ad: the unit it was loaded for and its layout. */
public final class NativeAd {
    public final String unitId;
    public final int layoutId;

    public NativeAd(String unitId, int layoutId) {
        this.unitId = unitId;
        this.layoutId = layoutId;
    }

    public String getHeadline() {
        return "Ad for " + unitId;
    }
}
