/*
 * Robolectric tests that click through the real screens, from MainActivity to FragmentCategory,
 * FragmentSubcategory and FragmentLock, and then check the quiz database directly through
 * MainActivity.dbHelper. The two static helpers build on each other, so each test starts at the
 * screen it needs. The expected numbers are those of the bundled data: 4 categories, 3
 * sub-categories in the first, an empty fourth, and 2 levels in the first sub-category.
 */
package com.valrebex.BelajarBahasaSunda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.BelajarBahasaSunda.activity.SettingActivity;
import com.valrebex.BelajarBahasaSunda.database.DBHelper;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentCategory;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentLock;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentSubcategory;
import com.valrebex.BelajarBahasaSunda.model.Category;
import com.valrebex.BelajarBahasaSunda.model.Quizplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizBrowseTest {

    /** From the app's start to the sub-categories of the quiz category at the given row. */
    static FragmentSubcategory subCategories(MainActivity home, int row) {
        // On the home screen this button leads to the quiz categories, as the cast to
        // FragmentCategory on the next line shows.
        home.findViewById(R.id.menu_more_app).performClick();
        FragmentCategory categories = (FragmentCategory) Screens.top(home);
        // getChildAt counts laid-out children, so the row must already be on screen to be clicked.
        Screens.list(categories.requireView(), R.id.recycler_view).getChildAt(row).findViewById(R.id.container).performClick();
        return (FragmentSubcategory) Screens.top(home);
    }

    /** From the app's start to the levels of the first sub-category (Wilangan). */
    static FragmentLock levels(MainActivity home) {
        FragmentSubcategory subCategories = subCategories(home, 0);
        Screens.list(subCategories.requireView(), R.id.rv).getChildAt(0).findViewById(R.id.container).performClick();
        return (FragmentLock) Screens.top(home);
    }

    @Test
    public void categoriesOpenTheirSubCategories() throws Exception {
        MainActivity home = Screens.home();
        home.findViewById(R.id.menu_more_app).performClick();
        RecyclerView rows = Screens.list(Screens.top(home).requireView(), R.id.recycler_view);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("Kosakata", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("each category its own picture", 4,
                MainActivity.dbHelper.getAllCategories().stream().map(Category::getImage).distinct().count());
        rows.getChildAt(0).findViewById(R.id.container).performClick();
        FragmentSubcategory subCategories = (FragmentSubcategory) Screens.top(home);
        assertEquals(3, subCategories.subCategories.size());
        // When the list has rows, the empty-list text stays hidden.
        assertEquals(View.GONE, subCategories.emptyText.getVisibility());
    }

    @Test
    public void emptyCategoryOffersRetryThatReloads() throws Exception {
        MainActivity home = Screens.home();
        // Row 3 is the fourth category, which has no sub-categories.
        FragmentSubcategory subCategories = subCategories(home, 3);
        assertEquals(View.VISIBLE, subCategories.emptyText.getVisibility());
        assertEquals("sub category not available", subCategories.emptyText.getText().toString());
        // Pending main-thread work runs first, so the snackbar is on screen before its action view
        // is looked up.
        Screens.idle();
        View retry = subCategories.coordinatorLayout.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RETRY", ((TextView) retry).getText().toString());
        List<?> before = subCategories.subCategories;
        retry.performClick();
        // Retry replaces the list object instead of refilling it, so a different object proves
        // that a reload took place.
        assertNotSame(before, subCategories.subCategories);
    }

    @Test
    public void firstLevelOpenOthersLocked() throws Exception {
        MainActivity home = Screens.home();
        FragmentLock levels = levels(home);
        RecyclerView rows = Screens.list(levels.requireView(), R.id.levels_recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // getCreatedFromResId shows which drawable each lock image came from: the first level is
        // open and the second is locked.
        assertEquals(R.drawable.unlockedimage, shadowOf(((ImageView) rows.getChildAt(0).findViewById(R.id.lock_image)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.lockimage, shadowOf(((ImageView) rows.getChildAt(1).findViewById(R.id.lock_image)).getDrawable()).getCreatedFromResId());
        rows.getChildAt(1).findViewById(R.id.card).performClick();
        assertEquals("Level is Locked", ShadowToast.getTextOfLatestToast());
        // A locked level only shows the toast; the same fragment stays on top.
        assertSame(levels, Screens.top(home));
    }

    @Test
    public void backAndSettingsButtons() throws Exception {
        MainActivity home = Screens.home();
        FragmentLock levels = levels(home);
        // The settings button on the levels screen and the right key on the sub-category screen
        // both start SettingActivity.
        levels.requireView().findViewById(R.id.menu_settings).performClick();
        Screens.started(home, SettingActivity.class);
        // menu steps back one screen, the left key steps back to the categories, and menu there
        // empties the back stack, leaving no fragment.
        levels.requireView().findViewById(R.id.menu).performClick();
        FragmentSubcategory subCategories = (FragmentSubcategory) Screens.top(home);
        subCategories.requireView().findViewById(R.id.gameplay_key_right).performClick();
        Screens.started(home, SettingActivity.class);
        subCategories.requireView().findViewById(R.id.gameplay_key_left).performClick();
        FragmentCategory categories = (FragmentCategory) Screens.top(home);
        categories.requireView().findViewById(R.id.menu).performClick();
        assertNull(Screens.top(home));
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void quizDatabaseRules() throws Exception {
        Screens.home();
        DBHelper db = MainActivity.dbHelper;
        // For category 1, whose highest level is 2 (checked below), level 1 returns all 10
        // questions asked for, level 2 returns 5 even when only 5 are asked for, and level 3
        // returns none.
        List<Quizplay> level1 = db.getQuestionGujSingleCat(1, 1, 10);
        assertEquals(10, level1.size());
        assertEquals(5, db.getQuestionGujSingleCat(1, 2, 5).size());
        assertEquals(0, db.getQuestionGujSingleCat(1, 3, 10).size());
        for (Quizplay question : level1) {
            assertEquals(4, question.getOptions().size());
            assertTrue(question.getOptions().contains(question.getTrueAns()));
            assertFalse(db.getQuestionSolution(question.getId()).isEmpty());
        }
        // Removing an item must not throw, so the returned list has to be mutable.
        level1.remove(0);
        // An unknown question id gives an empty string, not null.
        assertEquals("", db.getQuestionSolution(9999));
        assertEquals(2, db.GetMaxLevelSingleCat(1));
        assertEquals(1, db.GetLevelByIdUsingSingleCat(1));
        // After UpdateLevel(1, 2) and then UpdateLevel(1, 1), category 1 is still at 2, so a lower
        // value does not lower its level. Category 2 stays at its starting level 1.
        db.UpdateLevel(1, 2);
        db.UpdateLevel(1, 1);
        assertEquals(2, db.GetLevelByIdUsingSingleCat(1));
        assertEquals(1, db.GetLevelByIdUsingSingleCat(2));
    }
}
