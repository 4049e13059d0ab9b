package com.valrebex.BelajarBahasaSunda.fragment;

import android.view.View;

import com.valrebex.BelajarBahasaSunda.Constant;

/**
 * Next level: plays the level after this one in place of the home menu.
 */
class FragmentComplete$1 implements View.OnClickListener {
    final FragmentComplete complete;

    FragmentComplete$1(FragmentComplete complete) {
        this.complete = complete;
    }

    @Override
    public void onClick(View view) {
        Constant.autoPlayEnabled = complete.levelNo + 1;
        new CompleteActionRunnable(0, this).run();
    }
}
