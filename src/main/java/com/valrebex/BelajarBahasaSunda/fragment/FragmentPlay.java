/*
 * onCreateView starts a round: it takes the level from Constant.selectedLevel, loads questions
 * through QuizLevel with MainActivity.dbHelper, resets the static review list, reads the saved
 * points and shows the first question. loadNextQuestion alone advances the screen. It is reached
 * from the timer's onFinish and from the delayed step after an answer, and both first raise
 * questionIndex. Past the last question it calls levelCompleted. The answered flag and the index
 * check in the delayed step keep a question from counting twice. Static fields hold the round, the
 * timer and the ad at class level, so each new instance overwrites them.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.BelajarBahasaSunda.model.QuizLevel;
import com.valrebex.BelajarBahasaSunda.model.Quizplay;
import com.valrebex.BelajarBahasaSunda.model.Review;
import com.valrebex.helper.PercentProgressBar;
import com.valrebex.helper.SettingsPreferences;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Plays one level (Constant.selectedLevel) of the sub-category Constant.categoryId: ten
 * questions, each with four shuffled options and a countdown. A right answer adds a point to the
 * score and to the saved points, a wrong one takes a point away (never below zero). Lifelines cost
 * 4 points. At the end the result screen replaces this one, and a passed level opens the next.
 */
public class FragmentPlay extends Fragment {
    /**
     * Asked of QuizLevel; every loop and the pass test use the list's real size rather than this
     * constant.
     */
    public static final int QUESTIONS_PER_LEVEL = 10;
    /**
     * Thirty seconds per question, counted down in 1000 ms ticks by startTimer.
     */
    public static final long QUESTION_TIME = 30000L;
    /**
     * Example: 10 questions need 6 right; see isPassed.
     */
    public static final int PASS_PERCENT = 60;

    /**
     * Set by loadRewardedAd's callback and cleared once shown, since a rewarded ad can be shown
     * only once.
     */
    public static RewardedAd rewardedAd;
    public static QuizLevel quizData;
    public static CountDownTimer sharedTimer;
    /**
     * Replaced with a fresh list at each onCreateView; it gets one entry per question, whether
     * answered or timed out.
     */
    public static ArrayList<Review> reviewList = new ArrayList<>();
    public static FragmentTransaction pendingTransaction;

    public int levelNo;
    public int score;
    public int points;
    public int correctOption;
    public int questionIndex;
    /**
     * The last tick's value, so a cancelled countdown can resume from it; 0 once time is up.
     */
    public long remainingTime;
    /**
     * True from the first answer or timeout until the next question loads; it blocks a second
     * answer and a late timeout.
     */
    public boolean answered;
    public TextView pointsText, scoreText, timerText, questionText, counterText;
    public TextView answerText1, answerText2, answerText3, answerText4;
    public View optionButton1, optionButton2, optionButton3, optionButton4;
    public ImageView optionIcon1, optionIcon2, optionIcon3, optionIcon4;
    public PercentProgressBar progressBar1, progressBar2, progressBar3, progressBar4;
    public TextView[] answerTexts;
    public View[] optionButtons;
    public PercentProgressBar[] pollBars;
    public ImageView questionImage, playPauseIcon;
    public View audioLayout;
    public Animation shakeAnimation;
    public CountDownTimer countDownTimer;
    public ExoPlayer player;
    /**
     * Main-looper handler for the one-second pause after an answer; onDestroyView clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingTime = millisUntilFinished;
            // Whole seconds, truncated: 29999 ms shows 29.
            timerText.setText(String.valueOf(millisUntilFinished / 1000));
        }

        /** Time is up: the question counts as not answered and the next one comes. */
        @Override
        public void onFinish() {
            remainingTime = 0L;
            timerText.setText("0");
            if (!answered) {
                answered = true;
                // A timeout records an empty wrong answer.
                addReview("");
                // Unlike an answer, a timeout moves on at once, without the one-second pause.
                questionIndex++;
                loadNextQuestion();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_play, container, false);
        levelNo = Constant.selectedLevel;
        // The level is read here, so callers must set Constant.selectedLevel before they show this
        // fragment.
        quizData = new QuizLevel(levelNo, QUESTIONS_PER_LEVEL, MainActivity.dbHelper);
        quizData.setQuestionGuj();
        reviewList = new ArrayList<>();
        questionIndex = 0;
        score = 0;
        // Points start from the saved total and carry across rounds.
        points = SettingsPreferences.getPoint(requireContext());

        pointsText = root.findViewById(R.id.points_text);
        scoreText = root.findViewById(R.id.score_text);
        timerText = root.findViewById(R.id.timer_text);
        questionText = root.findViewById(R.id.question_text);
        counterText = root.findViewById(R.id.counter_text);
        questionImage = root.findViewById(R.id.question_image);
        audioLayout = root.findViewById(R.id.audio_layout);
        playPauseIcon = root.findViewById(R.id.play_button);
        optionButton1 = root.findViewById(R.id.option_a_layout);
        optionButton2 = root.findViewById(R.id.option_b_layout);
        optionButton3 = root.findViewById(R.id.option_c_layout);
        optionButton4 = root.findViewById(R.id.option_d_layout);
        answerText1 = root.findViewById(R.id.option_a_text);
        answerText2 = root.findViewById(R.id.option_b_text);
        answerText3 = root.findViewById(R.id.option_c_text);
        answerText4 = root.findViewById(R.id.option_d_text);
        optionIcon1 = root.findViewById(R.id.option_a_icon);
        optionIcon2 = root.findViewById(R.id.option_b_icon);
        optionIcon3 = root.findViewById(R.id.option_c_icon);
        optionIcon4 = root.findViewById(R.id.option_d_icon);
        progressBar1 = root.findViewById(R.id.poll_a);
        progressBar2 = root.findViewById(R.id.poll_b);
        progressBar3 = root.findViewById(R.id.poll_c);
        progressBar4 = root.findViewById(R.id.poll_d);
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
        pointsText.setText(String.valueOf(points));

        answerTexts = new TextView[]{answerText1, answerText2, answerText3, answerText4};
        optionButtons = new View[]{optionButton1, optionButton2, optionButton3, optionButton4};
        pollBars = new PercentProgressBar[]{progressBar1, progressBar2, progressBar3, progressBar4};
        for (int i = 0; i < optionButtons.length; i++) {
            final View option = optionButtons[i];
            final TextView answer = answerTexts[i];
            // Each option passes its own text view, because after the shuffle the text, not the
            // position, tells which answer was picked.
            option.setOnClickListener(v -> answerSelected(option, answer));
        }
        // The array index becomes the listener's kind, so this order fixes which action each
        // button gets.
        int[] buttons = {R.id.btn_audience_poll, R.id.btn_reset_timer, R.id.btn_skip, R.id.btn_hint, R.id.btn_back, R.id.btn_settings, R.id.play_button};
        for (int i = 0; i < buttons.length; i++) {
            root.findViewById(buttons[i]).setOnClickListener(new PlayButtonClickListener(this, i));
        }

        // One player per view, reused for every question and released in onDestroyView.
        player = new ExoPlayer.Builder(requireContext()).build();
        rewindWhenEnded(player, playPauseIcon, R.drawable.exo_controls_play);
        loadRewardedAd();
        loadNextQuestion();
        return root;
    }

    /** At the clip's end: back to the start, paused, with the play icon, so the next tap replays it. */
    public static void rewindWhenEnded(ExoPlayer player, ImageView icon, int playIcon) {
        // Rewinds the clip and pauses it when playback ends, then resets the icon.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // setPlayWhenReady(false) comes before the seek so the clip does not start again
                // at position 0.
                if (state == Player.STATE_ENDED) {
                    player.setPlayWhenReady(false);
                    player.seekTo(0);
                    icon.setImageResource(playIcon);
                }
            }
        });
    }

    /**
     * Loads asynchronously; until the callback fires, rewardedAd keeps its old value or null.
     */
    public void loadRewardedAd() {
        RewardedAd.load(requireContext(), getString(R.string.admob_ad_id_rewarded), new AdRequest.Builder().build(),
                new RewardedAd.RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        rewardedAd = null;
                    }
                });
    }

    /** Shows the question at questionIndex, or the result once every question is done. */
    public void loadNextQuestion() {
        // Stops the previous countdown so only one timer runs.
        cancelTimer();
        // An empty question list goes straight to the result with a total of 0, which isPassed
        // counts as failed.
        if (questionIndex >= quizData.getQuestion().size()) {
            levelCompleted();
            return;
        }
        answered = false;
        Quizplay question = quizData.getQuestion().get(questionIndex);
        questionText.setText(Html.fromHtml(question.getQuestion()));
        // Example: index 0 of 10 shows 1/10.
        counterText.setText((questionIndex + 1) + "/" + quizData.getQuestion().size());
        scoreText.setText(String.valueOf(score));
        // Shuffles a copy and leaves the question's own option order for the review entry.
        ArrayList<String> options = new ArrayList<>(question.getOptions());
        Collections.shuffle(options);
        // Assumes at least four options, and DBHelper always builds four. Resetting the
        // backgrounds and hiding the poll bars clears marks left by the previous question.
        for (int i = 0; i < answerTexts.length; i++) {
            answerTexts[i].setText(options.get(i).trim());
            optionButtons[i].setBackgroundResource(R.drawable.answer_background);
            pollBars[i].setVisibility(View.GONE);
        }
        // A null or empty image hides the view; otherwise it is made visible again, since an
        // earlier question may have hidden it.
        if (question.getImage() == null || question.getImage().isEmpty()) {
            questionImage.setVisibility(View.GONE);
        } else {
            questionImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(question.getImage()).into(questionImage);
        }
        // Stops any clip from the previous question before the new one is loaded.
        player.stop();
        player.setPlayWhenReady(false);
        playPauseIcon.setImageResource(R.drawable.exo_controls_play);
        if (question.getAudio() == null || question.getAudio().isEmpty()) {
            audioLayout.setVisibility(View.GONE);
        } else {
            audioLayout.setVisibility(View.VISIBLE);
            player.setMediaItem(MediaItem.fromUri(question.getAudio()));
            player.prepare();
        }
        startTimer(QUESTION_TIME);
    }

    public void startTimer(long millis) {
        remainingTime = millis;
        countDownTimer = new MyCountDownTimer(millis, 1000);
        // Kept in the static field as well; each start overwrites both.
        sharedTimer = countDownTimer;
        countDownTimer.start();
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void answerSelected(View option, TextView answer) {
        // A tap during the one-second pause or after a timeout is ignored.
        if (answered) {
            return;
        }
        answered = true;
        cancelTimer();
        Quizplay question = quizData.getQuestion().get(questionIndex);
        // Matched by text, trimmed and ignoring case: an option "Abdi " matches an answer "abdi".
        boolean right = answer.getText().toString().trim().equalsIgnoreCase(question.getTrueAns().trim());
        if (right) {
            score++;
            points++;
            option.setBackgroundResource(R.drawable.correct_answer);
            if (SettingsPreferences.getSoundEnableDisable(getActivity())) {
                Constant.setrightAnssound(getActivity());
            }
        } else {
            // Example: 0 points and a wrong answer stays at 0; 5 points becomes 4.
            points = Math.max(0, points - 1);
            option.setBackgroundResource(R.drawable.wrong_option);
            markRightOption(question);
            if (SettingsPreferences.getSoundEnableDisable(getActivity())) {
                Constant.setwronAnssound(getActivity());
            }
            if (SettingsPreferences.getVibration(getActivity())) {
                Constant.vibrate(getActivity(), 0);
            }
        }
        // Saved at once, so the change survives if the round is left before its end.
        SettingsPreferences.setPoint(requireContext(), points);
        pointsText.setText(String.valueOf(points));
        scoreText.setText(String.valueOf(score));
        // Records the chosen text only when it was wrong; a right answer records an empty string.
        addReview(right ? "" : answer.getText().toString().trim());
        // Captured so the delayed step can tell whether the index moved in the meantime.
        final int answeredIndex = questionIndex;
        handler.postDelayed(() -> {
            // A skip may already have moved on: then this move is dropped.
            if (isAdded() && questionIndex == answeredIndex) {
                questionIndex++;
                loadNextQuestion();
            }
        }, 1000);
    }

    public void markRightOption(Quizplay question) {
        for (int i = 0; i < answerTexts.length; i++) {
            // Finds the right option by text, because the shuffle hides its position.
            if (answerTexts[i].getText().toString().trim().equalsIgnoreCase(question.getTrueAns().trim())) {
                optionButtons[i].setBackgroundResource(R.drawable.correct_answer);
            }
        }
    }

    public void addReview(String wrongAnswer) {
        Quizplay question = quizData.getQuestion().get(questionIndex);
        // A null image or audio becomes an empty string in the review.
        reviewList.add(new Review(question.getId(), question.getQuestion(), question.getTrueAns(), wrongAnswer,
                question.getImage() == null ? "" : question.getImage(),
                question.getAudio() == null ? "" : question.getAudio(), question.getOptions()));
    }

    /** A level is passed with at least PASS_PERCENT of its questions right. */
    public static boolean isPassed(int score, int total) {
        // Integer-only test: 6 of 10 gives 600 >= 600 and passes, 5 of 10 gives 500 and fails. An
        // empty level (total 0) never passes.
        return total > 0 && score * 100 >= total * PASS_PERCENT;
    }

    /** Records the opened level and shows the result in place of this screen. */
    public void levelCompleted() {
        // total is the real list size, which can be lower than QUESTIONS_PER_LEVEL.
        int total = quizData.getQuestion().size();
        boolean passed = isPassed(score, total);
        // On the last level there is nothing to open, so nothing is written.
        if (passed && levelNo < Constant.totalLevel) {
            MainActivity.dbHelper.UpdateLevel(Constant.categoryId, levelNo + 1);
        }
        FragmentComplete complete = FragmentComplete.newInstance(levelNo, score, total, passed);
        // This play screen's entry is popped first, so the result replaces it and Back does not
        // return to a finished round.
        requireActivity().getSupportFragmentManager().popBackStack();
        ((MainActivity) requireActivity()).show(complete);
    }

    /** Offers a rewarded video for points; the countdown waits while the offer is open. */
    public void ShowRewarded(Activity activity) {
        // The countdown is cancelled, not paused; showRewardedVideo restarts it from
        // remainingTime.
        cancelTimer();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward, null);
        // Not cancelable, so only the cancel and watch buttons close it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        view.findViewById(R.id.btn_reward_cancel).setOnClickListener(new RewardDialogClickListener(this, dialog, 0));
        view.findViewById(R.id.btn_reward_watch).setOnClickListener(new RewardDialogClickListener(this, dialog, 1));
        dialog.show();
    }

    /** Shows the rewarded video when one is loaded; otherwise says so and the countdown goes on. */
    public void showRewardedVideo() {
        if (rewardedAd != null) {
            pendingTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
            rewardedAd.show(requireActivity(), new RewardEarnedListener(this));
            // Cleared right after show and a new ad requested, so the next offer uses a fresh ad.
            rewardedAd = null;
            loadRewardedAd();
            return;
        }
        new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.reward_not_available)
                .setPositiveButton(R.string.ok, new RewardAdDialogClickListener())
                .show();
        // A remainingTime of 0 means time already ran out, so there is nothing to resume.
        if (remainingTime != 0) {
            startTimer(remainingTime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimer();
        // Drops a pending move to the next question so it never runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        // Lifelines lower points in memory only: keep what was spent.
        SettingsPreferences.setPoint(requireContext(), points);
        if (player != null) {
            // Set to null after release so the null check holds if this runs again.
            player.release();
            player = null;
        }
    }
}
