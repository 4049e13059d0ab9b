/* Stand-in for the Google Mobile Ads SDK: an adaptive banner size; no banner is ever shown, so nothing reads it. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores both arguments; the SDK derives a banner size from them.
        return new AdSize();
    }
}
