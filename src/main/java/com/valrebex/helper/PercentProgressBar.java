/*
 * A progress bar fixed to the horizontal style with a range of 0 to 100, so the progress value
 * reads directly as a percentage.
 */
package com.valrebex.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar from 0 to 100 that shows its percentage, used for the audience poll.
 */
public class PercentProgressBar extends ProgressBar {
    public PercentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setMax(100);
    }

    public void setCurrentProgress(int percent) {
        setProgress(percent);
        // The same number becomes the content description, so 40 fills the bar to 40 and reads
        // "40%" to screen readers.
        setContentDescription(percent + "%");
    }
}
