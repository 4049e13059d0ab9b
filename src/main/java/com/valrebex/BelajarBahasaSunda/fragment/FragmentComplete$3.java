package com.valrebex.BelajarBahasaSunda.fragment;

import android.view.View;

/**
 * Home: leaves the quiz for the home menu.
 */
class FragmentComplete$3 implements View.OnClickListener {
    final FragmentComplete complete;

    FragmentComplete$3(FragmentComplete complete) {
        this.complete = complete;
    }

    @Override
    public void onClick(View view) {
        new CompleteActionRunnable(2, this).run();
    }
}
