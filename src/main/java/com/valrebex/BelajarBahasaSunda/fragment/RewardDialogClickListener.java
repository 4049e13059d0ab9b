package com.valrebex.BelajarBahasaSunda.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardDialogClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentPlay fragment;
    public final AlertDialog dialog;

    public RewardDialogClickListener(FragmentPlay fragmentPlay, AlertDialog alertDialog, int i) {
        this.action = i;
        this.fragment = fragmentPlay;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.dialog;
        FragmentPlay fragmentPlay = this.fragment;
        // Action 0 resumes the countdown; any other value shows the rewarded video and then
        // dismisses the dialog.
        switch (i) {
            case 0:
                RewardedAd rewardedAd = FragmentPlay.rewardedAd;
                fragmentPlay.getClass();
                dialog.dismiss();
                // A remainingTime of 0 leaves nothing to resume, as after the timer lifeline
                // cancels the countdown. Otherwise a new timer ticks every 1000 ms from the time
                // left.
                if (fragmentPlay.remainingTime != 0) {
                    FragmentPlay.MyCountDownTimer myCountDownTimer = fragmentPlay.new MyCountDownTimer(fragmentPlay.remainingTime, 1000);
                    fragmentPlay.countDownTimer = myCountDownTimer;
                    myCountDownTimer.start();
                    break;
                }
                break;
            default:
                RewardedAd rewardedAd2 = FragmentPlay.rewardedAd;
                fragmentPlay.showRewardedVideo();
                dialog.dismiss();
                break;
        }
    }
}
