package com.valrebex.BelajarBahasaSunda.fragment;

import android.view.View;

/**
 * Review: opens the played questions.
 */
class FragmentComplete$4 implements View.OnClickListener {
    final FragmentComplete complete;

    FragmentComplete$4(FragmentComplete complete) {
        this.complete = complete;
    }

    @Override
    public void onClick(View view) {
        new CompleteActionRunnable(3, this).run();
    }
}
