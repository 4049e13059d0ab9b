/*
 * Handles the two buttons of the reward-offer dialog. Action 0 closes it and resumes the paused
 * question countdown, while any other action starts the rewarded video and then closes it.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.app.AlertDialog;
import android.view.View;

public final class RewardDialogClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentPlay fragmentPlay;
    public final AlertDialog dialog;

    public RewardDialogClickListener(FragmentPlay fragmentPlay, AlertDialog alertDialog, int action) {
        this.action = action;
        this.fragmentPlay = fragmentPlay;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                // A zero remainingTime means there is nothing to resume, so no timer starts.
                // Otherwise, for example, 12000 ms gives a new 12-second timer ticking every 1000
                // ms, stored in countDownTimer so it can be cancelled later.
                if (fragmentPlay.remainingTime != 0) {
                    FragmentPlay.MyCountDownTimer myCountDownTimer = fragmentPlay.new MyCountDownTimer(fragmentPlay.remainingTime, 1000);
                    fragmentPlay.countDownTimer = myCountDownTimer;
                    myCountDownTimer.start();
                    break;
                }
                break;
            default:
                fragmentPlay.showRewardedVideo();
                dialog.dismiss();
                break;
        }
    }
}
