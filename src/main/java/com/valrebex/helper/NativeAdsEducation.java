/*
 * Holds a static flag that other code can check before it requests native ads.
 * onMobileAdsInitialized has the shape of the SDK's initialization callback and sets the flag.
 */
package com.valrebex.helper;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Native ads of the article lists. They are requested only once the ads SDK reports itself ready.
 */
public class NativeAdsEducation {
    public static boolean mobileAdsReady = false;

    public static void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        // Once set, the flag is never reset. The log line records how many adapters the SDK
        // reported.
        mobileAdsReady = true;
        Log.d("NativeAdsEducation", "Ads ready: " + initializationStatus.getAdapterStatusMap().size() + " adapters");
    }
}
