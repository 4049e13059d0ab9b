/*
 * Dispatches taps on the subcategory screen by action code: 0 reloads the subcategories, 1 leaves
 * the screen and may stop the background sound, and any other code opens settings. Every code
 * other than 0 first plays the enabled click sound and vibration.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.content.Intent;
import android.view.View;

import com.valrebex.BelajarBahasaSunda.AppController;
import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.SettingActivity;
import com.valrebex.helper.SettingsPreferences;

public final class SubcategoryClickListener implements View.OnClickListener {
    /**
     * 0 means reload, 1 means back, and anything else opens settings.
     */
    public final int action;
    public final FragmentSubcategory fragmentSubcategory;

    public SubcategoryClickListener(FragmentSubcategory fragmentSubcategory, int action) {
        this.action = action;
        this.fragmentSubcategory = fragmentSubcategory;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Reload gives no click sound or vibration, unlike the other actions.
                fragmentSubcategory.loadSubCategories();
                break;
            case 1:
                if (SettingsPreferences.getSoundEnableDisable(fragmentSubcategory.getContext())) {
                    Constant.backSoundonclick(fragmentSubcategory.getContext());
                }
                if (SettingsPreferences.getVibration(fragmentSubcategory.getContext())) {
                    Constant.vibrate(fragmentSubcategory.getContext(), 100L);
                }
                // Same back logic as the play screen's back button.
                fragmentSubcategory.getActivity().getSupportFragmentManager().popBackStack();
                // StopSound runs only when no back stack entry remains. The pop lands later, so the
                // count still holds this screen's entry. An IllegalStateException from it is
                // logged instead of escaping the click handler.
                if (fragmentSubcategory.getActivity().getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    try {
                        AppController.StopSound();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                if (SettingsPreferences.getSoundEnableDisable(fragmentSubcategory.getActivity())) {
                    Constant.backSoundonclick(fragmentSubcategory.getActivity());
                }
                if (SettingsPreferences.getVibration(fragmentSubcategory.getActivity())) {
                    Constant.vibrate(fragmentSubcategory.getActivity(), 100L);
                }
                // The transition override follows startActivity so the slide-up and hold
                // animations apply to this launch of SettingActivity.
                fragmentSubcategory.startActivity(new Intent(fragmentSubcategory.getActivity(), SettingActivity.class));
                fragmentSubcategory.getActivity().overridePendingTransition(R.anim.push_activity_up, R.anim.hold_activity_slide_out_bottom);
                break;
        }
    }
}
