package com.valrebex.BelajarBahasaSunda.activity;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * When checked, night mode is set to 2 (MODE_NIGHT_YES). When unchecked, it is set to 1
 * (MODE_NIGHT_NO). Both apply app-wide.
 */
class SettingActivity$1 implements CompoundButton.OnCheckedChangeListener {
    SettingActivity$1() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
    }
}
