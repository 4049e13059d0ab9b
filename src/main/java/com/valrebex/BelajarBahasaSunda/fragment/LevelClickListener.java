/*
 * Handles a tap on one row of the level list. It plays the enabled click sound and vibration,
 * turns the row's zero-based position into a level number in Constant.selectedLevel, and compares
 * that number with FragmentLock.levelNo. A locked level only gets a toast, while an open one swaps
 * the adapter's play fragment into the main container.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.helper.SettingsPreferences;

public final class LevelClickListener implements View.OnClickListener {
    public final FragmentLock.LevelListAdapter adapter;
    public final int position;

    public LevelClickListener(FragmentLock.LevelListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.adapter.activity;
        if (SettingsPreferences.getSoundEnableDisable(activity)) {
            Constant.backSoundonclick(activity);
        }
        if (SettingsPreferences.getVibration(activity)) {
            Constant.vibrate(activity, 100L);
        }
        // Positions are zero-based and levels one-based, so row 2 selects level 3. The value is
        // set before the lock check, so a tap on a locked row still changes it.
        Constant.selectedLevel = this.position + 1;
        Log.d("MyAppLevel", "LevelNo: " + FragmentLock.levelNo + ", Position: " + this.position);
        // Example: with levelNo 3, rows 0 to 2 open, but row 3 gives selectedLevel 4, and 3 < 4
        // shows the toast.
        if (FragmentLock.levelNo < Constant.selectedLevel) {
            Toast.makeText(activity, "Level is Locked", Toast.LENGTH_SHORT).show();
            return;
        }
        // The cast needs the adapter's activity to be a MainActivity. The transaction goes on the
        // back stack, so Back returns to the level list.
        FragmentTransaction fragmentTransactionBeginTransaction = ((MainActivity) activity).getSupportFragmentManager().beginTransaction();
        fragmentTransactionBeginTransaction.replace(R.id.id_container_main, this.adapter.fragmentPlay, "fragment");
        fragmentTransactionBeginTransaction.addToBackStack("tag");
        fragmentTransactionBeginTransaction.commit();
    }
}
