package com.valrebex.BelajarBahasaSunda.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;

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
        FragmentManager manager = complete.requireActivity().getSupportFragmentManager();
        manager.popBackStack();
        manager.beginTransaction().replace(R.id.id_container_main, new FragmentPlay(), "fragment").addToBackStack("tag").commit();
    }
}
