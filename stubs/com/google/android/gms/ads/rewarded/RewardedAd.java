/* Stand-in for the Google Mobile Ads SDK: rewarded ads; no load ever fills, so no reward is granted. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.function.Consumer;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        failLater(callback::onAdFailedToLoad);
    }

    /** Every stand-in load answers no fill, later, on the main looper. */
    public static void failLater(Consumer<LoadAdError> failure) {
        // failLater has no SDK counterpart; the other ad classes here route their load failures
        // through it.
        LoadAdError error = new LoadAdError("No fill: ads are a stand-in in this build");
        new Handler(Looper.getMainLooper()).post(() -> failure.accept(error));
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    public abstract static class RewardedAdLoadCallback {
        public void onAdLoaded(RewardedAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
