/*
 * Dispatches taps on the play screen's buttons by an action code fixed at construction, reading
 * and writing FragmentPlay's fields directly. Codes 0 to 3 are paid helpers (answer poll, timer
 * reset, skip, hint). Each plays the enabled sound and vibration, then costs 4 points, or opens
 * the rewarded-ad offer through ShowRewarded when fewer than 4 remain. Code 4 leaves the screen,
 * code 5 opens settings, and any other code toggles media playback. Points change here only in the
 * field and its label, while RewardEarnedListener is where they are written with
 * SettingsPreferences.setPoint.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.media3.common.Player;

import com.valrebex.BelajarBahasaSunda.AppController;
import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.SettingActivity;
import com.valrebex.helper.SettingsPreferences;

import java.util.Random;

public final class PlayButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 poll, 1 timer reset, 2 skip, 3 hint, 4 back, 5 settings,
     * and anything else play/pause.
     */
    public final int action;
    public final FragmentPlay fragmentPlay;

    public PlayButtonClickListener(FragmentPlay fragmentPlay, int action) {
        this.action = action;
        this.fragmentPlay = fragmentPlay;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (SettingsPreferences.getSoundEnableDisable(fragmentPlay.getActivity())) {
                    Constant.backSoundonclick(fragmentPlay.getActivity());
                }
                if (SettingsPreferences.getVibration(fragmentPlay.getActivity())) {
                    Constant.vibrate(fragmentPlay.getActivity(), 100L);
                }
                // Exactly 4 points is enough. With 3 or fewer, nothing is deducted and the reward
                // offer opens instead.
                int pollPoints = fragmentPlay.points;
                if (pollPoints < 4) {
                    fragmentPlay.ShowRewarded(fragmentPlay.getActivity());
                } else {
                    // Reset before the search so a value from an earlier question is not reused.
                    // If no answer text matches, it stays 0, and none of the branches below sets
                    // any bar.
                    fragmentPlay.correctOption = 0;
                    fragmentPlay.points = pollPoints - 4;
                    fragmentPlay.pointsText.setText(String.valueOf(pollPoints - 4));
                    // Random percentages; the largest share goes to the correct answer
                    Random random = new Random();
                    // The four shares always add up to 100. correctPercent is 45 to 70 and
                    // secondPercent is 0 to 90 - correctPercent, so remaining is at least 10.
                    // thirdPercent is 0 to remaining - 5, so fourthPercent is at least 5. Example:
                    // 50, then 20 from nextInt(41), leaving remaining 30, then 10 from
                    // nextInt(26), giving fourthPercent 20.
                    int correctPercent = random.nextInt(26) + 45;
                    int secondPercent = random.nextInt(91 - correctPercent);
                    int remaining = (100 - correctPercent) - secondPercent;
                    int thirdPercent = random.nextInt(remaining - 4);
                    int fourthPercent = remaining - thirdPercent;
                    fragmentPlay.progressBar1.setVisibility(View.VISIBLE);
                    fragmentPlay.progressBar2.setVisibility(View.VISIBLE);
                    fragmentPlay.progressBar3.setVisibility(View.VISIBLE);
                    fragmentPlay.progressBar4.setVisibility(View.VISIBLE);
                    // Each check compares the displayed text, ignoring case, with the trimmed true
                    // answer; the displayed text itself is not trimmed. The four checks have no
                    // else, so if two texts match, the later option number wins.
                    if (fragmentPlay.answerText1.getText().toString().equalsIgnoreCase(FragmentPlay.quizData.getQuestion().get(fragmentPlay.questionIndex).getTrueAns().trim())) {
                        fragmentPlay.correctOption = 1;
                    }
                    if (fragmentPlay.answerText2.getText().toString().equalsIgnoreCase(FragmentPlay.quizData.getQuestion().get(fragmentPlay.questionIndex).getTrueAns().trim())) {
                        fragmentPlay.correctOption = 2;
                    }
                    if (fragmentPlay.answerText3.getText().toString().equalsIgnoreCase(FragmentPlay.quizData.getQuestion().get(fragmentPlay.questionIndex).getTrueAns().trim())) {
                        fragmentPlay.correctOption = 3;
                    }
                    if (fragmentPlay.answerText4.getText().toString().equalsIgnoreCase(FragmentPlay.quizData.getQuestion().get(fragmentPlay.questionIndex).getTrueAns().trim())) {
                        fragmentPlay.correctOption = 4;
                    }
                    int pollOption = fragmentPlay.correctOption;
                    // The correct option's bar gets correctPercent, and the other three get the
                    // remaining shares in a fixed pattern per case. For example, with option 3
                    // correct, bar 1 shows secondPercent, bar 2 thirdPercent and bar 4
                    // fourthPercent.
                    if (pollOption == 1) {
                        fragmentPlay.progressBar1.setCurrentProgress(correctPercent);
                        fragmentPlay.progressBar2.setCurrentProgress(secondPercent);
                        fragmentPlay.progressBar3.setCurrentProgress(thirdPercent);
                        fragmentPlay.progressBar4.setCurrentProgress(fourthPercent);
                    } else if (pollOption == 2) {
                        fragmentPlay.progressBar2.setCurrentProgress(correctPercent);
                        fragmentPlay.progressBar3.setCurrentProgress(thirdPercent);
                        fragmentPlay.progressBar4.setCurrentProgress(fourthPercent);
                        fragmentPlay.progressBar1.setCurrentProgress(secondPercent);
                    } else if (pollOption == 3) {
                        fragmentPlay.progressBar3.setCurrentProgress(correctPercent);
                        fragmentPlay.progressBar2.setCurrentProgress(thirdPercent);
                        fragmentPlay.progressBar4.setCurrentProgress(fourthPercent);
                        fragmentPlay.progressBar1.setCurrentProgress(secondPercent);
                    } else if (pollOption == 4) {
                        fragmentPlay.progressBar4.setCurrentProgress(correctPercent);
                        fragmentPlay.progressBar2.setCurrentProgress(thirdPercent);
                        fragmentPlay.progressBar3.setCurrentProgress(fourthPercent);
                        fragmentPlay.progressBar1.setCurrentProgress(secondPercent);
                    }
                }
                break;
            case 1:
                if (SettingsPreferences.getSoundEnableDisable(fragmentPlay.getActivity())) {
                    Constant.backSoundonclick(fragmentPlay.getActivity());
                }
                if (SettingsPreferences.getVibration(fragmentPlay.getActivity())) {
                    Constant.vibrate(fragmentPlay.getActivity(), 100L);
                }
                // Same 4-point cost and ad fallback as the poll.
                int timerPoints = fragmentPlay.points;
                if (timerPoints < 4) {
                    fragmentPlay.ShowRewarded(fragmentPlay.getActivity());
                } else {
                    fragmentPlay.points = timerPoints - 4;
                    fragmentPlay.pointsText.setText(String.valueOf(timerPoints - 4));
                    // The fragment's own timer is stopped and its saved time cleared. The reward
                    // dialog resumes a countdown only when remainingTime is nonzero, so it will
                    // not restart this one later.
                    CountDownTimer countDownTimer = fragmentPlay.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        fragmentPlay.remainingTime = 0L;
                    }
                    // cancel() followed by start() restarts the shared CountDownTimer from its
                    // full original length, not from where it stopped.
                    CountDownTimer countDownTimer2 = FragmentPlay.sharedTimer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                        FragmentPlay.sharedTimer.start();
                    } else {
                        // No shared timer yet: a new countdown of full length.
                        fragmentPlay.startTimer(FragmentPlay.QUESTION_TIME);
                    }
                }
                break;
            case 2:
                if (SettingsPreferences.getSoundEnableDisable(fragmentPlay.getActivity())) {
                    Constant.backSoundonclick(fragmentPlay.getActivity());
                }
                if (SettingsPreferences.getVibration(fragmentPlay.getActivity())) {
                    Constant.vibrate(fragmentPlay.getActivity(), 100L);
                }
                // This branch returns early instead of using an else, with the same effect as the
                // other paid helpers.
                int skipPoints = fragmentPlay.points;
                if (skipPoints < 4) {
                    fragmentPlay.ShowRewarded(fragmentPlay.getActivity());
                    return;
                }
                fragmentPlay.points = skipPoints - 4;
                fragmentPlay.pointsText.setText(String.valueOf(skipPoints - 4));
                // The index moves on before loadNextQuestion, which reads it. The next question
                // starts with every option button on the transparent background.
                fragmentPlay.questionIndex++;
                fragmentPlay.optionButton1.setBackgroundResource(R.drawable.circle_background_transparent);
                fragmentPlay.optionButton2.setBackgroundResource(R.drawable.circle_background_transparent);
                fragmentPlay.optionButton3.setBackgroundResource(R.drawable.circle_background_transparent);
                fragmentPlay.optionButton4.setBackgroundResource(R.drawable.circle_background_transparent);
                fragmentPlay.loadNextQuestion();
                break;
            case 3:
                if (SettingsPreferences.getSoundEnableDisable(fragmentPlay.getActivity())) {
                    Constant.backSoundonclick(fragmentPlay.getActivity());
                }
                if (SettingsPreferences.getVibration(fragmentPlay.getActivity())) {
                    Constant.vibrate(fragmentPlay.getActivity(), 100L);
                }
                int hintPoints = fragmentPlay.points;
                if (hintPoints < 4) {
                    fragmentPlay.ShowRewarded(fragmentPlay.getActivity());
                } else {
                    // As in the poll, the correct option is found by matching answer texts. Points
                    // are deducted before the search, so if nothing matches, the 4 points are
                    // spent and nothing shakes.
                    fragmentPlay.correctOption = 0;
                    fragmentPlay.points = hintPoints - 4;
                    fragmentPlay.pointsText.setText(String.valueOf(hintPoints - 4));
                    if (fragmentPlay.answerText1.getText().toString().equalsIgnoreCase(FragmentPlay.quizData.getQuestion().get(fragmentPlay.questionIndex).getTrueAns().trim())) {
                        fragmentPlay.correctOption = 1;
                    }
                    if (fragmentPlay.answerText2.getText().toString().equalsIgnoreCase(FragmentPlay.quizData.getQuestion().get(fragmentPlay.questionIndex).getTrueAns().trim())) {
                        fragmentPlay.correctOption = 2;
                    }
                    if (fragmentPlay.answerText3.getText().toString().equalsIgnoreCase(FragmentPlay.quizData.getQuestion().get(fragmentPlay.questionIndex).getTrueAns().trim())) {
                        fragmentPlay.correctOption = 3;
                    }
                    if (fragmentPlay.answerText4.getText().toString().equalsIgnoreCase(FragmentPlay.quizData.getQuestion().get(fragmentPlay.questionIndex).getTrueAns().trim())) {
                        fragmentPlay.correctOption = 4;
                    }
                    // Shake two of the wrong options
                    int hintOption = fragmentPlay.correctOption;
                    // The two shaken options are the next two after the correct one, wrapping from
                    // 4 back to 1, so a correct option 3 shakes 4 and 1. The button and icon of
                    // each option run the same shared shakeAnimation.
                    if (hintOption == 1) {
                        fragmentPlay.optionButton2.startAnimation(fragmentPlay.shakeAnimation);
                        fragmentPlay.optionButton3.startAnimation(fragmentPlay.shakeAnimation);
                        fragmentPlay.optionIcon2.startAnimation(fragmentPlay.shakeAnimation);
                        fragmentPlay.optionIcon3.startAnimation(fragmentPlay.shakeAnimation);
                    } else if (hintOption == 2) {
                        fragmentPlay.optionButton3.startAnimation(fragmentPlay.shakeAnimation);
                        fragmentPlay.optionButton4.startAnimation(fragmentPlay.shakeAnimation);
                        fragmentPlay.optionIcon3.startAnimation(fragmentPlay.shakeAnimation);
                        fragmentPlay.optionIcon4.startAnimation(fragmentPlay.shakeAnimation);
                    } else if (hintOption == 3) {
                        fragmentPlay.optionButton4.startAnimation(fragmentPlay.shakeAnimation);
                        fragmentPlay.optionButton1.startAnimation(fragmentPlay.shakeAnimation);
                        fragmentPlay.optionIcon4.startAnimation(fragmentPlay.shakeAnimation);
                        fragmentPlay.optionIcon1.startAnimation(fragmentPlay.shakeAnimation);
                    } else if (hintOption == 4) {
                        fragmentPlay.optionButton1.startAnimation(fragmentPlay.shakeAnimation);
                        fragmentPlay.optionButton2.startAnimation(fragmentPlay.shakeAnimation);
                        fragmentPlay.optionIcon1.startAnimation(fragmentPlay.shakeAnimation);
                        fragmentPlay.optionIcon2.startAnimation(fragmentPlay.shakeAnimation);
                    }
                }
                break;
            case 4:
                if (SettingsPreferences.getSoundEnableDisable(fragmentPlay.getContext())) {
                    Constant.backSoundonclick(fragmentPlay.getContext());
                }
                if (SettingsPreferences.getVibration(fragmentPlay.getContext())) {
                    Constant.vibrate(fragmentPlay.getContext(), 100L);
                }
                fragmentPlay.requireActivity().getSupportFragmentManager().popBackStack();
                // StopSound runs only when no back stack entry remains. The pop lands later, so the
                // count still holds this screen's entry. An IllegalStateException from it is
                // logged, so the click still returns normally.
                if (fragmentPlay.requireActivity().getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    try {
                        AppController.StopSound();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
                if (SettingsPreferences.getSoundEnableDisable(fragmentPlay.getActivity())) {
                    Constant.backSoundonclick(fragmentPlay.getActivity());
                }
                if (SettingsPreferences.getVibration(fragmentPlay.getActivity())) {
                    Constant.vibrate(fragmentPlay.getActivity(), 100L);
                }
                // overridePendingTransition is called right after startActivity so the slide-up
                // and hold animations apply to this launch.
                fragmentPlay.startActivity(new Intent(fragmentPlay.getActivity(), SettingActivity.class));
                fragmentPlay.requireActivity().overridePendingTransition(R.anim.push_activity_up, R.anim.hold_activity_slide_out_bottom);
                break;
            default:
                // With no player, nothing happens, not even an icon change. Otherwise the icon is
                // set to play after pausing and to pause after resuming.
                Player player = fragmentPlay.player;
                if (player != null ? player.getPlayWhenReady() : false) {
                    fragmentPlay.player.setPlayWhenReady(false);
                    fragmentPlay.playPauseIcon.setImageResource(R.drawable.exo_controls_play);
                } else if (player != null) {
                    fragmentPlay.player.setPlayWhenReady(true);
                    fragmentPlay.playPauseIcon.setImageResource(R.drawable.exo_controls_pause);
                }
                break;
        }
    }
}
