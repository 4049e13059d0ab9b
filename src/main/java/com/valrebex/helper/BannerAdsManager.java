/*
 * Puts an adaptive banner into a FrameLayout. showBannerAd first adds a placeholder view, then
 * waits for the container's first layout with a nonzero width. It builds an AdView sized by
 * getAdSize and loads it. On success the placeholder is replaced by the ad, and on failure the
 * container is hidden. Collapsible banners are requested through AdMob network extras.
 */
package com.valrebex.helper;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.valrebex.BelajarBahasaSunda.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.UUID;

public class BannerAdsManager {
    @NonNull
    private static AdSize getAdSize(Activity activity, @NonNull FrameLayout adContainer) {
        // The width comes from the container. If the container has not been laid out (width 0),
        // the window width is used instead, through WindowMetrics on API 30 and above and
        // DisplayMetrics before that.
        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                final WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
                widthPixels = metrics.getBounds().width();
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                widthPixels = displayMetrics.widthPixels;
            }
        }

        float density = activity.getResources().getDisplayMetrics().density;
        // The adaptive size API takes dp, so pixels are divided by density: a width of 1080 pixels
        // at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static void showBannerAd(Activity activity, FrameLayout adContainer, String bannerPosition, boolean useCollapsibleBanner) {
        View placeholderView = activity.getLayoutInflater().inflate(R.layout.placeholder_view, adContainer, false);
        Log.d("AdsManager", "Inflating placeholder");
        adContainer.addView(placeholderView);

        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout can run many times; the listener removes itself on the first pass with a
                // real width, so only one AdView is created.
                if (adContainer.getWidth() > 0) {
                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    AdView adView = new AdView(activity);
                    adView.setAdUnitId(activity.getString(R.string.admob_ad_id_banner));
                    adView.setAdSize(getAdSize(activity, adContainer));

                    Bundle extras = new Bundle();
                    // The collapsible extra carries the caller's position string along with a
                    // random request id; with the flag off, the extras bundle is sent empty.
                    if (useCollapsibleBanner) {
                        extras.putString("collapsible", bannerPosition);
                        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                    }

                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();

                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            adContainer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdLoaded() {
                            // Clearing first removes the placeholder, so the container holds only
                            // the ad.
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                        }
                    });
                }
            }
        });
    }
}
