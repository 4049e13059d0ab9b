package com.valrebex.BelajarBahasaSunda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valrebex.BelajarBahasaSunda.activity.LayarPembukaActivity;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashReachesHomeMenu() throws Exception {
        ActivityController<LayarPembukaActivity> splash = Robolectric.buildActivity(LayarPembukaActivity.class).setup();
        Activity home = Screens.follow(splash.get(), MainActivity.class);
        assertTrue(splash.get().isFinishing());
        int[] entries = {R.id.menu_quiz, R.id.menu_theory, R.id.menu_saved_theory, R.id.menu_more_app, R.id.menu_about, R.id.menu_privacy, R.id.search_theory_editText};
        for (int entry : entries) {
            assertTrue(home.findViewById(entry).isShown());
        }
        assertEquals("Kuis", ((TextView) home.findViewById(R.id.text_quiz_list)).getText().toString());
    }
}
