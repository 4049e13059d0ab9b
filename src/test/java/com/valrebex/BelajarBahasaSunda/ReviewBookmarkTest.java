/*
 * Checks the review screen reached after a failed level, and the bookmark screens with their
 * database. review() uses QuizPlayTest to finish level 1 with every answer wrong, then opens
 * ReviewActivity from the result screen, so every review entry holds both a right and a wrong
 * answer. BookmarkDBHelper keeps its single instance in a static field, which the @Before method
 * clears so each test gets a helper built on its own context. Bookmark tests insert rows directly,
 * open BookmarkList through the more-apps menu, and follow on into BookmarkDetailActivity.
 */
package com.valrebex.BelajarBahasaSunda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.activity.BookmarkDetailActivity;
import com.valrebex.BelajarBahasaSunda.activity.BookmarkList;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.BelajarBahasaSunda.activity.ReviewActivity;
import com.valrebex.BelajarBahasaSunda.database.BookmarkDBHelper;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentComplete;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentPlay;
import com.valrebex.BelajarBahasaSunda.model.Review;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReviewBookmarkTest {

    @Before
    public void freshBookmarkHelper() {
        // Tests share one sandbox and its statics, so without this reset getInstance would return
        // a helper made in an earlier test.
        BookmarkDBHelper.instance = null;
    }

    static int background(View view) {
        // Returns the drawable resource id the view's background was created from, so tests can
        // compare it with R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static ReviewActivity review(MainActivity home) throws InterruptedException {
        // With every answer wrong, each entry's wrong answer differs from its right one, which the
        // background checks below rely on.
        FragmentComplete result = QuizPlayTest.finish(home, QuizPlayTest.play(home, 0), false);
        result.requireView().findViewById(R.id.btn_review).performClick();
        return Screens.started(home, ReviewActivity.class);
    }

    @Test
    public void reviewStepsMarksAnswersAndShowsSolution() throws Exception {
        ReviewActivity review = review(Screens.home());
        // The counter text carries a leading space.
        assertEquals(" 1/10", review.counterText.getText().toString());
        TextView[] options = {review.option1Text, review.option2Text, review.option3Text, review.option4Text};
        // Starting from the first of ten, 11 next taps go one past the end and 11 previous taps go
        // one past the start. The counter stays at 10/10 and the index returns to 0, so both ends
        // clamp.
        for (int step = 0; step < 22; step++) {
            for (TextView option : options) {
                assertEquals("white text on every option background", Color.WHITE, option.getCurrentTextColor());
            }
            (step < 11 ? review.nextImage : review.previousImage).performClick();
            if (step == 10) {
                assertEquals(" 10/10", review.counterText.getText().toString());
            }
        }
        assertEquals(0, review.questionIndex);
        Review first = review.reviews.get(0);
        // ReviewQuestion is redrawn 60 times so any change in option order between calls is
        // exercised. Each time the background must follow the option's text, not its position:
        // correct_answer for the right answer, wrong_option for the chosen wrong one,
        // answer_background otherwise.
        for (int shuffle = 0; shuffle < 60; shuffle++) {
            review.ReviewQuestion();
            for (TextView option : options) {
                String text = option.getText().toString().trim();
                int expected = text.equals(first.getRightAns()) ? R.drawable.correct_answer
                        : text.equals(first.getWrongAns()) ? R.drawable.wrong_option : R.drawable.answer_background;
                assertEquals(text, expected, background((View) option.getParent()));
            }
        }
        review.solutionButton.performClick();
        assertEquals(View.VISIBLE, review.solutionLayout.getVisibility());
        // HTML tags are stripped from the stored solution before comparing, since the view shows
        // rendered text.
        assertEquals(MainActivity.dbHelper.getQuestionSolution(first.getQueId()).replaceAll("<[^>]+>", ""),
                review.solutionText.getText().toString().trim());
        review.toggleButton.performClick();
        assertEquals(View.GONE, review.solutionLayout.getVisibility());

        review.findViewById(R.id.btn_report_question).performClick();
        Intent report = shadowOf(review).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The report text must begin with the label followed by the id of the question on screen.
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).startsWith("ID Pertanyaan: " + first.getQueId()));
    }

    @Test
    public void reviewBookmarksAndPlaysAudio() throws Exception {
        ReviewActivity review = review(Screens.home());
        // The image's tag tracks state: mark after the first tap, unmark after the second.
        // getBookmarks returns the stored id, or 0 when the row is gone.
        review.findViewById(R.id.bookmark_image).performClick();
        assertEquals("mark", review.bookmarkImage.getTag());
        int queId = review.reviews.get(0).getQueId();
        assertEquals(queId, review.bookmarkDbHelper.getBookmarks(queId));
        review.findViewById(R.id.bookmark_image).performClick();
        assertEquals("unmark", review.bookmarkImage.getTag());
        assertEquals(0, review.bookmarkDbHelper.getBookmarks(queId));

        // Points the screen at the last entry that has audio before redrawing it.
        for (int i = 0; i < review.reviews.size(); i++) {
            if (!review.reviews.get(i).getQuestion_audio().isEmpty()) {
                review.questionIndex = i;
            }
        }
        review.ReviewQuestion();
        assertEquals(View.VISIBLE, review.audioLayout.getVisibility());
        Screens.pass(500);
        review.playButton.performClick();
        assertTrue(review.player.getPlayWhenReady());
        assertEquals(R.drawable.ic_pause, shadowOf(review.playButton.getDrawable()).getCreatedFromResId());
        review.playButton.performClick();
        assertFalse(review.player.getPlayWhenReady());

        // A separate activity is built and destroyed to check that destroying the screen releases
        // its player.
        ActivityController<ReviewActivity> closed = Robolectric.buildActivity(ReviewActivity.class).setup().destroy();
        assertTrue("the player goes with its screen", closed.get().player.isReleased());
    }

    static BookmarkList bookmarks(MainActivity home) {
        // The more-apps menu shows a fragment whose image_add button starts BookmarkList.
        home.findViewById(R.id.menu_more_app).performClick();
        Screens.top(home).requireView().findViewById(R.id.image_add).performClick();
        return Screens.started(home, BookmarkList.class);
    }

    @Test
    public void bookmarkListShowsRemovesAndOpensDetail() throws Exception {
        MainActivity home = Screens.home();
        BookmarkDBHelper db = BookmarkDBHelper.getInstance(home);
        // Id 1 has audio and no image, id 2 an image and no audio, giving one row of each for the
        // image visibility checks.
        db.insertIntoDB(1, "Bahasa Sunda untuk angka 1?", "", "file:///android_asset/quiz/hiji.wav", "hiji", "Angka 1 = hiji.");
        db.insertIntoDB(2, "Bahasa Sunda untuk angka 2?", "file:///android_asset/images/aksara_sunda.png", "", "dua", "Angka 2 = dua.");
        BookmarkList list = bookmarks(home);
        RecyclerView rows = Screens.list(list.findViewById(android.R.id.content), R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertEquals(View.GONE, first.findViewById(R.id.img_question).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.img_question).getVisibility());
        assertEquals("1", ((TextView) first.findViewById(R.id.txt_number)).getText().toString());
        assertEquals("hiji", ((TextView) first.findViewById(R.id.txt_answer)).getText().toString());
        // Tapping row 2's audio_question_image removes that bookmark: the adapter drops to 1 row
        // and id 2 is gone from the database.
        rows.getChildAt(1).findViewById(R.id.audio_question_image).performClick();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(0, db.getBookmarks(2));

        // first still refers to the row for id 1, whose layout opens its detail screen.
        first.findViewById(R.id.bookmark_layout).performClick();
        BookmarkDetailActivity detail = Screens.started(list, BookmarkDetailActivity.class);
        assertEquals("hiji", ((TextView) detail.findViewById(R.id.txt_answer)).getText().toString());
        detail.findViewById(R.id.share_image).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text joins question, answer and explanation, each labelled and separated by
        // blank lines.
        assertEquals("Question : Bahasa Sunda untuk angka 1?\n\nAnswer : hiji\n\nExplanation : Angka 1 = hiji.",
                share.getStringExtra(Intent.EXTRA_TEXT));
        detail.playButton.performClick();
        assertTrue(detail.player.getPlayWhenReady());
        // After 3 s the clip has ended and the icon is back to play; another tap plays it again.
        Screens.pass(3000);
        assertEquals(R.drawable.ic_play, shadowOf(detail.playButton.getDrawable()).getCreatedFromResId());
        detail.playButton.performClick();
        assertTrue(detail.player.getPlayWhenReady());
        detail.findViewById(R.id.ic_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void emptyBookmarkListAndItsButtons() throws Exception {
        MainActivity home = Screens.home();
        BookmarkList list = bookmarks(home);
        // With no bookmarks, the empty text is shown.
        assertEquals(View.VISIBLE, list.emptyText.getVisibility());
        list.homeButton.performClick();
        Screens.started(list, MainActivity.class);
        list.backButton.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void bookmarkDatabaseRules() throws Exception {
        MainActivity home = Screens.home();
        // A later start of the app finds the copied file.
        BookmarkDBHelper.instance = null;
        BookmarkDBHelper db = BookmarkDBHelper.getInstance(home);
        // The file copied on the first getInstance is found by the helper made afterwards.
        assertTrue(db.isDatabaseFileExists());
        // With no rows, the list comes back as null, not as an empty list.
        assertNull(db.getAllBookmarkedList());
        db.insertIntoDB(7, "q", "", "", "a", "s");
        db.insertIntoDB(9, "q2", "img", "", "a2", "");
        assertEquals(7, db.getBookmarks(7));
        assertEquals(0, db.getBookmarks(8));
        // Rows come back in insertion order, so index 1 is id 9; after deleting 7 one row remains.
        assertEquals(9, db.getAllBookmarkedList().get(1).getQue_id());
        db.delete_id(7);
        assertEquals(1, db.getAllBookmarkedList().size());
    }
}
