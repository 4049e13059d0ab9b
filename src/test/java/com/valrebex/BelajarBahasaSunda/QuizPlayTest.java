/*
 * Drives the quiz screen end to end under Robolectric. play() saves a points balance and taps the
 * first level card to open a FragmentPlay. answer() picks an option by comparing its text with the
 * current question's true answer, and finish() answers ten times to reach the FragmentComplete
 * result. Tests read the fragment's public fields, the static quizData and reviewList that
 * FragmentPlay keeps across instances, SettingsPreferences and MainActivity.dbHelper. From these
 * they check scoring, points, lifelines, timeouts, audio, level unlocking and the pass rule. Other
 * test classes reuse play() and finish().
 */
package com.valrebex.BelajarBahasaSunda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.BelajarBahasaSunda.activity.ReviewActivity;
import com.valrebex.BelajarBahasaSunda.activity.SettingActivity;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentComplete;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentLock;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentPlay;
import com.valrebex.BelajarBahasaSunda.model.Quizplay;
import com.valrebex.helper.PercentProgressBar;
import com.valrebex.helper.SettingsPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizPlayTest {

    /** From the app's start to level 1 of Wilangan, with the given saved points. */
    static FragmentPlay play(MainActivity home, int points) {
        // Points are written before the level opens, so the new FragmentPlay starts from this
        // balance; for example, play(home, 16) lets the first four-point lifeline show 16 dropping
        // to 12.
        SettingsPreferences.setPoint(home, points);
        FragmentLock levels = QuizBrowseTest.levels(home);
        // Screens.list measures and lays out the list so that row 0 exists as a child. Clicking
        // its card pushes the play fragment, which Screens.top returns after idling the looper.
        Screens.list(levels.requireView(), R.id.levels_recycler_view).getChildAt(0).findViewById(R.id.card).performClick();
        return (FragmentPlay) Screens.top(home);
    }

    static Quizplay current(FragmentPlay play) {
        // quizData is static, so this reads whichever level the latest FragmentPlay loaded, at
        // this fragment's questionIndex.
        return FragmentPlay.quizData.getQuestion().get(play.questionIndex);
    }

    static List<TextView> answers(FragmentPlay play) {
        // Order matters: callers use indexOf on this list to pair each option with the progress
        // bar at the same position.
        return Arrays.asList(play.answerText1, play.answerText2, play.answerText3, play.answerText4);
    }

    /** Taps the right option, or a wrong one, and waits for the next question. */
    static void answer(FragmentPlay play, boolean right) throws InterruptedException {
        String trueAns = current(play).getTrueAns();
        for (TextView answer : answers(play)) {
            // Matching against the wanted outcome means right=true picks the option equal to the
            // true answer and right=false picks the first that differs. The click goes to the
            // parent view, the tappable option around the text.
            if (answer.getText().toString().equals(trueAns) == right) {
                ((View) answer.getParent()).performClick();
                break;
            }
        }
        // 1100 ms of looper time, run in 100 ms steps, lets the delayed advance to the next
        // question fall due before the caller reads questionIndex.
        Screens.pass(1100);
    }

    static FragmentComplete finish(MainActivity home, FragmentPlay play, boolean right) throws InterruptedException {
        // Ten answers take a level to its result screen, matching the x/10 counter; with
        // right=false every one is wrong.
        for (int i = 0; i < 10; i++) {
            answer(play, right);
        }
        return (FragmentComplete) Screens.top(home);
    }

    @Test
    public void answersScoreAndMoveOnAndTimeOutMovesOn() throws Exception {
        MainActivity home = Screens.home();
        FragmentPlay play = play(home, 0);
        Quizplay first = current(play);
        List<String> shown = new ArrayList<>();
        for (TextView answer : answers(play)) {
            shown.add(answer.getText().toString());
        }
        // Compared as a set, so the check does not depend on the order in which the options are
        // shown.
        assertTrue(shown.containsAll(first.getOptions()));
        answer(play, true);
        // One right answer from zero points gives score 1 and points 1, and moves the index to 1.
        assertEquals(1, play.score);
        assertEquals(1, play.points);
        assertEquals(1, play.questionIndex);
        answer(play, false);
        answer(play, false);
        // After two wrong answers from 1 point the balance ends at 0, not -1, and the stored
        // preference holds the same value.
        assertEquals(0, play.points);
        assertEquals(0, SettingsPreferences.getPoint(home));
        // Three questions are answered, so the counter shows the fourth of ten.
        assertEquals("4/10", play.counterText.getText().toString());
        // Waiting one second past QUESTION_TIME lets the timer run out with no tap. The quiz moves
        // to index 4 and records the timed-out question with an empty wrong answer.
        Screens.pass(FragmentPlay.QUESTION_TIME + 1000);
        assertEquals(4, play.questionIndex);
        assertEquals("", FragmentPlay.reviewList.get(3).getWrongAns());
        // reviewList gains one entry for each question left, whether it was answered or timed out.
        assertEquals(4, FragmentPlay.reviewList.size());
    }

    @Test
    public void lifelinesCostFourPoints() throws Exception {
        MainActivity home = Screens.home();
        // 16 points covers all three four-point lifelines used below. The balance traces as 12
        // after the poll, 8 after the timer reset, 4 after the hint, 5 after the right tap and 1
        // after the skip.
        FragmentPlay play = play(home, 16);
        View root = play.requireView();
        root.findViewById(R.id.btn_audience_poll).performClick();
        PercentProgressBar[] bars = {play.progressBar1, play.progressBar2, play.progressBar3, play.progressBar4};
        int sum = 0;
        // Finds the position of the option holding the true answer, so the bar at that position
        // can be checked as the largest.
        int right = answers(play).indexOf(answers(play).stream()
                .filter(answer -> answer.getText().toString().equals(current(play).getTrueAns())).findFirst().get());
        for (PercentProgressBar bar : bars) {
            assertEquals(View.VISIBLE, bar.getVisibility());
            assertTrue(bars[right].getProgress() >= bar.getProgress());
            sum += bar.getProgress();
        }
        // The poll's four percentages must add up to exactly 100.
        assertEquals(100, sum);
        assertEquals(12, play.points);

        // Ten seconds into the countdown, the reset puts time back near QUESTION_TIME. One second
        // later, remainingTime must still exceed QUESTION_TIME minus 3 s.
        Screens.pass(10000);
        root.findViewById(R.id.btn_reset_timer).performClick();
        Screens.pass(1000);
        assertTrue(play.remainingTime > FragmentPlay.QUESTION_TIME - 3000);

        root.findViewById(R.id.btn_hint).performClick();
        // The hint animates two wrong options. Counting the animated parents checks that exactly
        // two shake and that neither holds the true answer.
        int shaking = 0;
        for (TextView answer : answers(play)) {
            View option = (View) answer.getParent();
            if (option.getAnimation() != null) {
                shaking++;
                assertNotEquals(current(play).getTrueAns(), answer.getText().toString());
            }
        }
        assertEquals(2, shaking);

        ((View) answers(play).get(right).getParent()).performClick();
        // The right tap and the skip come with no wait between them. After 1.1 s the index is 1,
        // so together they advance only once.
        root.findViewById(R.id.btn_skip).performClick();
        Screens.pass(1100);
        assertEquals(1, play.questionIndex);
        assertEquals(1, play.points);
        // Leaving the level saves the remaining balance of 1 to preferences.
        root.findViewById(R.id.btn_back).performClick();
        Screens.idle();
        assertEquals(1, SettingsPreferences.getPoint(home));
    }

    @Test
    public void withoutPointsTheRewardOfferShowsAndGrantsNothing() throws Exception {
        MainActivity home = Screens.home();
        // 3 points is below the four a lifeline costs, so skip opens a reward offer and the
        // question stays at index 0.
        FragmentPlay play = play(home, 3);
        Screens.pass(500);
        play.requireView().findViewById(R.id.btn_skip).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(0, play.questionIndex);
        // Choosing to watch closes the offer and opens a second, different dialog, while points
        // stay at 3.
        offer.findViewById(R.id.btn_reward_watch).performClick();
        assertFalse(offer.isShowing());
        AlertDialog notAvailable = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(offer, notAvailable);
        assertEquals(3, play.points);
        // The countdown keeps running behind the dialogs, so remainingTime falls over 2 s.
        long left = play.remainingTime;
        Screens.pass(2000);
        assertTrue(play.remainingTime < left);
    }

    @Test
    public void audioQuestionPlaysAndPauses() throws Exception {
        MainActivity home = Screens.home();
        FragmentPlay play = play(home, 0);
        List<Quizplay> questions = FragmentPlay.quizData.getQuestion();
        // The loop ends on the last question that has audio; loadNextQuestion then shows it with
        // the audio row visible and a media item set.
        for (int i = 0; i < questions.size(); i++) {
            if (!questions.get(i).getAudio().isEmpty()) {
                play.questionIndex = i;
            }
        }
        play.loadNextQuestion();
        assertEquals(View.VISIBLE, play.audioLayout.getVisibility());
        assertNotNull(play.player.getCurrentMediaItem());
        // The first tap starts playback and shows the pause icon; the second tap pauses.
        play.playPauseIcon.performClick();
        assertTrue(play.player.getPlayWhenReady());
        assertEquals(R.drawable.exo_controls_pause, shadowOf(play.playPauseIcon.getDrawable()).getCreatedFromResId());
        play.playPauseIcon.performClick();
        assertFalse(play.player.getPlayWhenReady());
        // After a third tap and 3 s, the clip has ended: the player is stopped at position 0 with
        // the play icon back, and the next tap starts it again.
        play.playPauseIcon.performClick();
        Screens.pass(3000);
        assertFalse(play.player.getPlayWhenReady());
        assertEquals(0, play.player.getCurrentPosition());
        assertEquals(R.drawable.exo_controls_play, shadowOf(play.playPauseIcon.getDrawable()).getCreatedFromResId());
        play.playPauseIcon.performClick();
        assertTrue(play.player.getPlayWhenReady());
    }

    @Test
    public void passedLevelOpensTheNextAndTheResultActs() throws Exception {
        MainActivity home = Screens.home();
        FragmentComplete result = finish(home, play(home, 0), true);
        View root = result.requireView();
        // All ten right gives 10/10 and raises category 1's unlocked level from 1 to 2 in the
        // database.
        assertEquals("10/10", ((TextView) root.findViewById(R.id.score_text)).getText().toString());
        assertEquals(2, MainActivity.dbHelper.GetLevelByIdUsingSingleCat(1));
        assertEquals(10, FragmentPlay.reviewList.size());

        root.findViewById(R.id.btn_share).performClick();
        // Sharing goes through a chooser, so the actual intent is read from its EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I have finished Level No : 1 with 10 Score in Quiz"));
        root.findViewById(R.id.btn_review).performClick();
        Screens.started(home, ReviewActivity.class);
        root.findViewById(R.id.btn_settings).performClick();
        Screens.started(home, SettingActivity.class);

        // Replay reopens level 1. Finishing it again and pressing next level places level 2's
        // FragmentPlay in container_body, not in the menu container that Screens.top reads.
        root.findViewById(R.id.btn_replay).performClick();
        assertEquals(1, ((FragmentPlay) Screens.top(home)).levelNo);
        result = finish(home, (FragmentPlay) Screens.top(home), true);
        result.requireView().findViewById(R.id.btn_next_level).performClick();
        Screens.idle();
        FragmentPlay next = (FragmentPlay) home.getSupportFragmentManager().findFragmentById(R.id.container_body);
        assertEquals(2, next.levelNo);
    }

    @Test
    public void failedLevelKeepsTheNextLockedAndBackLeaves() throws Exception {
        MainActivity home = Screens.home();
        // Starting with 2 points and answering all wrong ends with 0 saved points, a hidden
        // next-level button and level 1 still the highest unlocked.
        FragmentComplete result = finish(home, play(home, 2), false);
        assertEquals(View.GONE, result.requireView().findViewById(R.id.btn_next_level).getVisibility());
        assertEquals(1, MainActivity.dbHelper.GetLevelByIdUsingSingleCat(1));
        assertEquals(0, SettingsPreferences.getPoint(home));
        // Back from the result returns to the level list, so play() can open level 1 again; back
        // from that play screen lands on FragmentLock.
        result.requireView().findViewById(R.id.btn_back).performClick();
        FragmentPlay replay = play(home, 0);
        replay.requireView().findViewById(R.id.btn_settings).performClick();
        Screens.started(home, SettingActivity.class);
        replay.requireView().findViewById(R.id.btn_back).performClick();
        assertTrue(Screens.top(home) instanceof FragmentLock);
    }

    @Test
    public void passRule() {
        // Passing needs more than half: 6 of 10 passes, 5 of 10 fails, and zero questions never
        // passes.
        assertTrue(FragmentPlay.isPassed(6, 10));
        assertFalse(FragmentPlay.isPassed(5, 10));
        assertFalse(FragmentPlay.isPassed(0, 0));
    }
}
