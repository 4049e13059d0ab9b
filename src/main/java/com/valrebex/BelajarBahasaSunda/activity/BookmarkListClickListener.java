/*
 * Handles the two buttons of the bookmark list screen, chosen by the action value. Action 0 gives
 * the optional sound and vibration feedback and then goes back. Any other value gives the same
 * feedback and then starts MainActivity with a closing animation.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.content.Intent;
import android.view.View;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.helper.SettingsPreferences;

/**
 * @noinspection ALL
 */
public final class BookmarkListClickListener implements View.OnClickListener
{
    public final int action;
    public final BookmarkList activity;

    public BookmarkListClickListener(BookmarkList activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
                if (SettingsPreferences.getSoundEnableDisable(activity))
                {
                    Constant.backSoundonclick(activity);
                }
                if (SettingsPreferences.getVibration(activity))
                {
                    Constant.vibrate(activity, 100L);
                }
                activity.onBackPressed();
                break;
            default:
                // This branch passes the application context to the preference and feedback calls,
                // while case 0 passes the activity itself.
                if (SettingsPreferences.getSoundEnableDisable(activity.getApplicationContext()))
                {
                    Constant.backSoundonclick(activity.getApplicationContext());
                }
                if (SettingsPreferences.getVibration(activity.getApplicationContext()))
                {
                    Constant.vibrate(activity.getApplicationContext(), 100L);
                }
                // This activity is not finished here, so it stays on the back stack beneath the
                // new MainActivity.
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.overridePendingTransition(R.anim.activity_close_exit, R.anim.activity_close_enter);
                break;
        }
    }
}
