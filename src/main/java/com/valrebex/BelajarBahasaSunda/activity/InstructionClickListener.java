/*
 * Closes the instruction screen on click. Action 0 first calls the activity's playFeedback, and
 * every other value just finishes.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.view.View;

/**
 * @noinspection ALL
 */
public final class InstructionClickListener implements View.OnClickListener
{
    public final int action;
    public final InstructionActivity activity;

    public InstructionClickListener(InstructionActivity activity, int action)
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
                activity.playFeedback();
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
