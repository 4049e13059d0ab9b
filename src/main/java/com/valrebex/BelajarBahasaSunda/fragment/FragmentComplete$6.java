package com.valrebex.BelajarBahasaSunda.fragment;

import android.view.View;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;

/**
 * Replay: plays the same level again in place of the result.
 */
class FragmentComplete$6 implements View.OnClickListener {
    final FragmentComplete complete;

    FragmentComplete$6(FragmentComplete complete) {
        this.complete = complete;
    }

    @Override
    public void onClick(View view) {
        Constant.autoPlayEnabled = complete.levelNo;
        complete.requireActivity().getSupportFragmentManager().popBackStack();
        ((MainActivity) complete.requireActivity()).show(new FragmentPlay());
    }
}
