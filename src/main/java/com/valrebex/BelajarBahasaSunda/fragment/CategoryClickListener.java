/*
 * Click handler for FragmentCategory's buttons, where the type fixed at construction chooses the
 * action. Type 0 acts as back: it pops the fragment back stack and stops the app sound when
 * nothing else remains. Type 1 opens BookmarkList, and any other type opens InstructionActivity,
 * both with a custom transition. Every branch first plays the click sound and a vibration of 100,
 * each only when its setting is on.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.content.Intent;
import android.view.View;

import com.valrebex.BelajarBahasaSunda.AppController;
import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.BookmarkList;
import com.valrebex.BelajarBahasaSunda.activity.InstructionActivity;
import com.valrebex.helper.SettingsPreferences;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * 0 means back, 1 means bookmarks, and any other value means instructions. It is read on each
     * click.
     */
    public final int type;
    /**
     * Supplies the context for the settings checks and the activity used to navigate.
     */
    public final FragmentCategory fragment;

    public CategoryClickListener(FragmentCategory fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends in a return, so no branch falls through into the next.
        switch (type) {
            case 0:
                if (SettingsPreferences.getSoundEnableDisable(fragment.getContext())) {
                    Constant.backSoundonclick(fragment.getContext());
                }
                if (SettingsPreferences.getVibration(fragment.getContext())) {
                    Constant.vibrate(fragment.getContext(), 100);
                }
                // Pops one entry. If none remains, the app sound is stopped, and an
                // IllegalStateException from that is only logged. The pop lands later, so the
                // count still holds this screen's entry.
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                // Example: with two entries, the count reads 2 and the sound keeps playing; with
                // one entry, the count reads 1 and the sound stops.
                if (fragment.requireActivity().getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    try {
                        AppController.StopSound();
                        return;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                if (SettingsPreferences.getSoundEnableDisable(fragment.getActivity())) {
                    Constant.backSoundonclick(fragment.getActivity());
                }
                if (SettingsPreferences.getVibration(fragment.getActivity())) {
                    Constant.vibrate(fragment.getActivity(), 100);
                }
                // overridePendingTransition is called straight after startActivity so the two
                // animations apply to this launch.
                fragment.startActivity(new Intent(fragment.getActivity(), BookmarkList.class));
                fragment.requireActivity().overridePendingTransition(R.anim.timer_alpha_out, R.anim.rotating_down_scale_up);
                return;
            default:
                if (SettingsPreferences.getSoundEnableDisable(fragment.getActivity())) {
                    Constant.backSoundonclick(fragment.getActivity());
                }
                if (SettingsPreferences.getVibration(fragment.getActivity())) {
                    Constant.vibrate(fragment.getActivity(), 100);
                }
                // Any type other than 0 and 1 lands here, so a type out of range still opens the
                // instructions screen.
                fragment.startActivity(new Intent(fragment.getActivity(), InstructionActivity.class));
                fragment.requireActivity().overridePendingTransition(R.anim.timer_alpha_out, R.anim.rotating_down_scale_up);
                return;
        }
    }
}
