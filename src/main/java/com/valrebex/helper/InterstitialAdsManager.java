/*
 * Keeps at most one loaded interstitial in static state shared by all activities.
 * loadInterstitials starts a load only when none is running and none is held. showAdIfReady takes
 * the held ad, empties the slot, and runs the caller's action when the ad is dismissed or fails to
 * show. After a dismissal it loads the next ad.
 */
package com.valrebex.helper;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.valrebex.BelajarBahasaSunda.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds one interstitial ad. showAdIfReady shows it and runs the action once it is closed; with no
 * ad ready the action runs at once.
 */
public class InterstitialAdsManager {
    /**
     * Null while no ad is ready. Only a successful load sets it, and it is cleared as soon as an
     * ad is taken for showing.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Blocks a second request while one is running. Both load outcomes reset it, so a failed load
     * allows a later try.
     */
    public static boolean isLoading = false;

    public static void loadInterstitials(Activity activity) {
        if (activity == null || isLoading || interstitialAd != null) {
            return;
        }
        isLoading = true;
        GDPRHelper gdprHelper = new GDPRHelper(activity);
        // With no stored consent string, the request asks for non-personalised ads.
        AdRequest request = gdprHelper.getAdRequest(gdprHelper.getTCString());
        InterstitialAd.load(activity, activity.getString(R.string.admob_ad_id_interstitial), request,
                new InterstitialAd.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        isLoading = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        isLoading = false;
                        Log.d("InterstitialAdsManager", loadAdError.getMessage());
                    }
                });
    }

    public static void showAdIfReady(Activity activity, Runnable action) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            action.run();
            return;
        }
        // The slot is emptied before showing, so the same ad is never shown twice and
        // loadInterstitials may fetch a replacement.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                action.run();
                // The next ad is requested only after the action has run, using the activity
                // passed to this call.
                loadInterstitials(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                action.run();
            }
        });
        ad.show(activity);
    }
}
