/*
 * Loads and shows one Google Mobile Ads app-open ad at a time. loadAd builds a consent-aware
 * request through GDPRHelper and keeps the ad on success; showAdIfAvailable shows it and, on
 * dismissal, clears the state and starts the next load. Three flags coordinate this: isLoadingAd
 * blocks overlapping loads, isAdAvailable marks a ready ad, and isAdBeingShown blocks a second
 * show. The listener is called whether or not an ad appears, so the caller can continue.
 */
package com.valrebex.helper;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.valrebex.BelajarBahasaSunda.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdManager {

    private static final String LOG_TAG = "AppOpenAdManager";

    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    private boolean isAdAvailable = false;

    public boolean isAdBeingShown = false;

    public AppOpenAdManager() {}

    /** Memuat App Open Ad jika iklan belum ada dan tidak sedang memuat. */
    public void loadAd(Activity activity) {
        if (isLoadingAd || isAdAvailable()) {
            return; // Sudah ada iklan atau sedang memuat, tidak perlu memuat lagi.
        }

        Log.d(LOG_TAG, "Mencoba memuat iklan App Open Ads...");
        GDPRHelper gdprHelper = new GDPRHelper(activity);
        // Set before the asynchronous load starts, so a second call arriving before either
        // callback returns early.
        isLoadingAd = true;
        AdRequest request = gdprHelper.getAdRequest(gdprHelper.getTCString());

        AppOpenAd.load(activity, activity.getString(R.string.admob_ad_id_appopen), request,
            new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                    isAdAvailable = true;
                    Log.d(LOG_TAG, "Ad was loaded.");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // isAdAvailable stays false here, so a later loadAd call passes the guard and
                    // tries again.
                    isLoadingAd = false;
                    Log.e(LOG_TAG, "Gagal memuat iklan App Open Ads: " + loadAdError.getMessage());
                }
            });
    }

    /** Mengecek apakah iklan sudah dimuat dan siap ditampilkan. */
    private boolean isAdAvailable() {
        return appOpenAd != null && isAdAvailable;
    }

    /** Menampilkan iklan hanya jika tersedia dan tidak sedang ditampilkan. */
    public void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        // With nothing to show, the listener runs at once so the caller proceeds without an ad.
        if (isAdBeingShown || !isAdAvailable()) {
            onShowAdCompleteListener.onAdShown();
            return;
        }

        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isAdBeingShown = false;
                // Dropping the used ad and clearing the flag lets the loadAd call below pass its
                // guard and fetch a fresh ad.
                appOpenAd = null;
                isAdAvailable = false;
                onShowAdCompleteListener.onAdShown();
                loadAd(activity); // Memuat ulang iklan
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Unlike dismissal, this path does not start a new load; the next load has to come
                // from a separate loadAd call.
                isAdBeingShown = false;
                appOpenAd = null;
                isAdAvailable = false;
                if (onShowAdCompleteListener != null) {
                    onShowAdCompleteListener.onAdShown();
                }
            }
        };

        // Set before show, so a show request made while the ad is on screen takes the early-return
        // path.
        isAdBeingShown = true;
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(activity);
    }

    /** Interface untuk menangani hasil tampil iklan */
    public interface OnShowAdCompleteListener {
        void onAdShown();
    }
}
