package com.valrebex.BelajarBahasaSunda.fragment;

import android.content.DialogInterface;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardAdDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RewardedAd rewardedAd = FragmentPlay.rewardedAd;
    }
}
