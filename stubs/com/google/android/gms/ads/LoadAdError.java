/* Stand-in for the Google Mobile Ads SDK: a load failure; the stand-in only ever reports no fill. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
