/*
 * Runs when the ads library grants a rewarded ad's reward. It adds 4 points, saves and shows them,
 * then commits FragmentPlay's pending fragment transaction.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.util.Log;

import com.valrebex.helper.SettingsPreferences;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final FragmentPlay fragmentPlay;

    public RewardEarnedListener(FragmentPlay fragmentPlay) {
        this.fragmentPlay = fragmentPlay;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("TAG", "The user earned the reward.");
        fragmentPlay.points += 4;
        SettingsPreferences.setPoint(fragmentPlay.getContext(), fragmentPlay.points);
        fragmentPlay.pointsText.setText(String.valueOf(fragmentPlay.points));
        // A FragmentTransaction can be committed only once, so a fresh one must be stored in
        // pendingTransaction before each reward.
        FragmentPlay.pendingTransaction.commit();
    }
}
