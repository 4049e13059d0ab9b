/*
 * Routes clicks on the bookmark detail screen by the integer action fixed at construction. Action
 * 0 gives the optional sound and vibration feedback, then goes back. Action 1 builds a plain-text
 * share message from the extras that launched the activity and opens a chooser. Any other value
 * toggles the activity's player between playing and paused and swaps the play button icon. The
 * player and playButton fields are read on every click, so whatever they hold then decides the
 * result.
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
public final class BookmarkDetailClickListener implements View.OnClickListener
{
    public final int action;
    public final BookmarkDetailActivity activity;

    public BookmarkDetailClickListener(BookmarkDetailActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            // Sound and vibration are checked separately, so either can be on without the other
            // before the back navigation runs.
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
            case 1:
                // A missing extra makes getStringExtra return null, and string concatenation then
                // writes the text "null" into the message.
                String question = activity.getIntent().getStringExtra("question");
                String solution = activity.getIntent().getStringExtra("solution");
                String answer = activity.getIntent().getStringExtra("answer");

                String shareMessage = "Question : " + question + "\n\n" +
                        "Answer : " + answer + "\n\n" +
                        "Explanation : " + solution;

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

                activity.startActivity(Intent.createChooser(shareIntent, "Bagikan via"));
                break;
            default:
                // A null player counts as not playing, and the else-if below also needs a player,
                // so without one the click changes nothing.
                boolean playing = activity.player != null ? activity.player.getPlayWhenReady() : false;
                if (playing)
                {
                    activity.player.setPlayWhenReady(false);
                    activity.playButton.setImageResource(R.drawable.ic_play);
                }
                else if (activity.player != null)
                {
                    activity.player.setPlayWhenReady(true);
                    activity.playButton.setImageResource(R.drawable.ic_pause);
                }
                break;
        }
    }
}
