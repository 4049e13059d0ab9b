package com.valrebex.BelajarBahasaSunda.fragment;

import android.view.View;

/**
 * Share: sends the result text.
 */
class FragmentComplete$5 implements View.OnClickListener {
    final FragmentComplete complete;

    FragmentComplete$5(FragmentComplete complete) {
        this.complete = complete;
    }

    @Override
    public void onClick(View view) {
        new CompleteActionRunnable(4, this).run();
    }
}
