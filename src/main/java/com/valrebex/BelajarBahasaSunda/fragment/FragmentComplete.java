/*
 * Built through newInstance, which stores level, score, total and passed as arguments so they
 * survive recreation; onCreateView reads them back into fields and fills the result texts. Each
 * button gets a small listener class holding this fragment. Most of them run a
 * CompleteActionRunnable whose kind number selects the action, while the next-level and replay
 * listeners first set Constant.selectedLevel, which FragmentPlay reads when it builds its view.
 * InterstitialAdsManager.showAdIfReady is also called as soon as the view is created.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.helper.InterstitialAdsManager;

/**
 * The result of a played level: the score, and next level (shown once the level is passed and
 * another level exists), replay, home, review and share.
 */
public class FragmentComplete extends Fragment {
    /**
     * Copied from the arguments in onCreateView; the listeners read levelNo from here.
     */
    public int levelNo;
    public int score;
    public int total;
    public boolean passed;
    /**
     * Set only when a next level exists.
     */
    public Fragment nextFragment;
    public TextView actionButton;

    public static FragmentComplete newInstance(int levelNo, int score, int total, boolean passed) {
        FragmentComplete fragment = new FragmentComplete();
        Bundle args = new Bundle();
        args.putInt("level", levelNo);
        args.putInt("score", score);
        args.putInt("total", total);
        args.putBoolean("passed", passed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_complete, container, false);
        // requireArguments throws if newInstance was not used; a score of 7 with a total of 10
        // shows as 7/10.
        Bundle args = requireArguments();
        levelNo = args.getInt("level");
        score = args.getInt("score");
        total = args.getInt("total");
        passed = args.getBoolean("passed");
        ((TextView) root.findViewById(R.id.level_text)).setText(getString(R.string.level_result, levelNo));
        ((TextView) root.findViewById(R.id.score_text)).setText(score + "/" + total);
        ((TextView) root.findViewById(R.id.result_text)).setText(passed ? R.string.level_passed : R.string.level_failed);

        View nextButton = root.findViewById(R.id.btn_next_level);
        // Example: passed with levelNo 3 and totalLevel 5 shows the button; levelNo 5 or a failed
        // level hides it, so the listener is only set when the button can be tapped.
        boolean hasNext = passed && levelNo < Constant.totalLevel;
        nextButton.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        if (hasNext) {
            nextFragment = new FragmentPlay();
            nextButton.setOnClickListener(new NextLevelClickListener(this));
        }
        actionButton = root.findViewById(R.id.btn_replay);
        // The listener hands itself, inside a kind 1 runnable, to
        // InterstitialAdsManager.showAdIfReady.
        actionButton.setOnClickListener(new ReplayAdClickListener(this));
        // The same call also runs once when the view is created, with a fresh listener inside the
        // runnable.
        InterstitialAdsManager.showAdIfReady(getActivity(), new CompleteActionRunnable(1, new ReplayAdClickListener(this)));
        root.findViewById(R.id.btn_home).setOnClickListener(new HomeClickListener(this));
        root.findViewById(R.id.btn_review).setOnClickListener(new OpenReviewClickListener(this));
        root.findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        root.findViewById(R.id.btn_back).setOnClickListener(new CompleteClickListener(this, 0));
        root.findViewById(R.id.btn_settings).setOnClickListener(new CompleteClickListener(this, 1));
        return root;
    }

    /**
     * Next level: plays the level after this one in place of the home menu.
     */
    static class NextLevelClickListener implements View.OnClickListener {
        final FragmentComplete complete;

        NextLevelClickListener(FragmentComplete complete) {
            this.complete = complete;
        }

        @Override
        public void onClick(View view) {
            // Set before the runnable runs because FragmentPlay takes its level from
            // Constant.selectedLevel when its view is created.
            Constant.selectedLevel = complete.levelNo + 1;
            new CompleteActionRunnable(0, this).run();
        }
    }

    /**
     * Arms the replay button, after the interstitial if one is ready.
     */
    static class ReplayAdClickListener implements View.OnClickListener {
        final FragmentComplete complete;

        ReplayAdClickListener(FragmentComplete complete) {
            this.complete = complete;
        }

        @Override
        public void onClick(View view) {
            // showAdIfReady receives the follow-up action as a kind 1 runnable that carries this
            // listener.
            InterstitialAdsManager.showAdIfReady(complete.getActivity(), new CompleteActionRunnable(1, this));
        }
    }

    /**
     * Home: leaves the quiz for the home menu.
     */
    static class HomeClickListener implements View.OnClickListener {
        final FragmentComplete complete;

        HomeClickListener(FragmentComplete complete) {
            this.complete = complete;
        }

        @Override
        public void onClick(View view) {
            new CompleteActionRunnable(2, this).run();
        }
    }

    /**
     * Review: opens the played questions.
     */
    static class OpenReviewClickListener implements View.OnClickListener {
        final FragmentComplete complete;

        OpenReviewClickListener(FragmentComplete complete) {
            this.complete = complete;
        }

        @Override
        public void onClick(View view) {
            new CompleteActionRunnable(3, this).run();
        }
    }

    /**
     * Share: sends the result text.
     */
    static class ShareClickListener implements View.OnClickListener {
        final FragmentComplete complete;

        ShareClickListener(FragmentComplete complete) {
            this.complete = complete;
        }

        @Override
        public void onClick(View view) {
            new CompleteActionRunnable(4, this).run();
        }
    }

    /**
     * Replay: plays the same level again in place of the result.
     */
    static class ReplayClickListener implements View.OnClickListener {
        final FragmentComplete complete;

        ReplayClickListener(FragmentComplete complete) {
            this.complete = complete;
        }

        @Override
        public void onClick(View view) {
            // Same level again: FragmentPlay reads this value when it builds its view.
            Constant.selectedLevel = complete.levelNo;
            // The pop is queued before the show transaction, so the result entry is gone before
            // the new play screen is pushed and Back skips over it.
            complete.requireActivity().getSupportFragmentManager().popBackStack();
            ((MainActivity) complete.requireActivity()).show(new FragmentPlay());
        }
    }
}
