/*
 * Click handler for FragmentComplete's buttons, where the type fixed at construction picks the
 * action. Type 0 pops one back stack entry and stops the app sound when that leaves nothing. Any
 * other type plays the click sound and a vibration when their settings allow, then opens
 * SettingActivity with a custom transition.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.content.Intent;
import android.view.View;

import com.valrebex.BelajarBahasaSunda.AppController;
import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.SettingActivity;
import com.valrebex.helper.SettingsPreferences;

public final class CompleteClickListener implements View.OnClickListener {
    /**
     * 0 means back; any other value opens settings.
     */
    public final int type;
    public final FragmentComplete fragment;

    public CompleteClickListener(FragmentComplete fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Unlike the default branch, type 0 plays no click sound and no vibration.
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                // The app sound is stopped only when no entry remains after the pop, which lands
                // later: the count still holds this screen's entry. An IllegalStateException from
                // stopping is logged and swallowed.
                if (fragment.requireActivity().getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    try {
                        AppController.StopSound();
                        return;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Example: a count of 2 or more means another screen remains, so the sound
                    // keeps playing.
                    return;
                }
            default:
                if (SettingsPreferences.getSoundEnableDisable(fragment.getActivity())) {
                    Constant.backSoundonclick(fragment.getActivity());
                }
                if (SettingsPreferences.getVibration(fragment.getActivity())) {
                    Constant.vibrate(fragment.getActivity(), 100);
                }
                fragment.startActivity(new Intent(fragment.getActivity(), SettingActivity.class));
                // Placed straight after startActivity so the animations apply to this launch.
                fragment.requireActivity().overridePendingTransition(R.anim.timer_alpha_out, R.anim.rotating_down_scale_up);
                return;
        }
    }
}
