/*
 * Click handler for FragmentLock's buttons, where the type fixed at construction picks the action.
 * Type 0 pops one back stack entry and stops the app sound when that leaves nothing. Any other
 * type plays the click sound and a vibration when their settings allow, then opens SettingActivity
 * with a custom transition.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.content.Intent;
import android.view.View;

import com.valrebex.BelajarBahasaSunda.AppController;
import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.SettingActivity;
import com.valrebex.helper.SettingsPreferences;

public final class LockClickListener implements View.OnClickListener {
    /**
     * 0 means back; any other value opens settings.
     */
    public final int type;
    public final FragmentLock fragment;

    public LockClickListener(FragmentLock fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // This path plays no click sound and no vibration, unlike the default branch.
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                // The app sound is stopped only when no entry remains after the pop, which lands
                // later: the count still holds this screen's entry. An IllegalStateException from
                // that is logged, not rethrown.
                if (fragment.requireActivity().getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    try {
                        AppController.StopSound();
                        return;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Another screen is still on the stack, so the app sound keeps playing.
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
                // Must come straight after startActivity for the animations to apply to this
                // launch.
                fragment.requireActivity().overridePendingTransition(R.anim.timer_alpha_out, R.anim.rotating_down_scale_up);
                return;
        }
    }
}
