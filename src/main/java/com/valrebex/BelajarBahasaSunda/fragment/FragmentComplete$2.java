package com.valrebex.BelajarBahasaSunda.fragment;

import android.view.View;

import com.valrebex.helper.InterstitialAdsManager;

/**
 * Arms the replay button, after the interstitial if one is ready.
 */
class FragmentComplete$2 implements View.OnClickListener {
    final FragmentComplete complete;

    FragmentComplete$2(FragmentComplete complete) {
        this.complete = complete;
    }

    @Override
    public void onClick(View view) {
        InterstitialAdsManager.showAdIfReady(complete.getActivity(), new CompleteActionRunnable(1, this));
    }
}
