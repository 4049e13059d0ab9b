/*
 * Tests the launch hand-off under Robolectric. The first test expects the splash to finish and
 * home to show every menu entry and the search field. The second holds SlowCopySplash's background
 * database copy on a latch and checks three things: the timer alone never opens home, home opens
 * once after release, and a splash backed out of opens nothing.
 */
package com.valrebex.BelajarBahasaSunda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.valrebex.BelajarBahasaSunda.activity.LayarPembukaActivity;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCountDownTimer;

import java.io.File;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashReachesHomeMenu() throws Exception {
        ActivityController<LayarPembukaActivity> splash = Robolectric.buildActivity(LayarPembukaActivity.class).setup();
        Activity home = Screens.follow(splash.get(), MainActivity.class);
        assertTrue(splash.get().isFinishing());
        // isShown is true only when the view and every ancestor are visible and attached, so a
        // hidden parent fails too.
        int[] entries = {R.id.menu_quiz, R.id.menu_theory, R.id.menu_saved_theory, R.id.menu_more_app, R.id.menu_about, R.id.menu_privacy, R.id.search_theory_editText};
        for (int entry : entries) {
            assertTrue(home.findViewById(entry).isShown());
        }
        assertEquals("Kuis", ((TextView) home.findViewById(R.id.text_quiz_list)).getText().toString());
    }

    /** The launcher on a slow device: its first copy waits until the test lets it go on. */
    public static class SlowCopySplash extends LayarPembukaActivity {
        /**
         * Static because Robolectric constructs the activity itself; each run stores a fresh
         * one-count latch here before building its splash.
         */
        static CountDownLatch copying;

        @Override
        public File getDatabasePath(String name) {
            try {
                // Only callers off the main thread wait. The test itself runs on the main looper
                // and counts the latch down, so blocking the main looper would never end.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    copying.await();
                }
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return super.getDatabasePath(name);
        }
    }

    @Test
    public void firstCopyLongerThanTheTimerOrLeftOpensHomeOnceOrNot() throws Exception {
        SlowCopySplash.copying = new CountDownLatch(1);
        SlowCopySplash splash = Robolectric.buildActivity(SlowCopySplash.class).setup().get();
        // Robolectric's timers don't run out by themselves: five seconds pass for one still going.
        ShadowCountDownTimer timer = Shadows.shadowOf(splash.splashTimer);
        // invokeFinish runs the timer's onFinish at once; it is called only for a timer the splash
        // actually started.
        if (timer.hasStarted()) {
            timer.invokeFinish();
        }
        assertNull("no home before the data is there", Shadows.shadowOf(splash).getNextStartedActivity());
        SlowCopySplash.copying.countDown();
        Screens.follow(splash, MainActivity.class);
        Screens.pass(6000);
        // getNextStartedActivity removes each intent it returns, so null means no intent is left
        // queued, including a second start of home.
        assertNull("home opens once", Shadows.shadowOf(splash).getNextStartedActivity());

        // Removes the database the first splash left, so the second splash starts a copy again and
        // blocks in getDatabasePath.
        splash.deleteDatabase("HelveticaNeueLTStd-Lt.db");
        SlowCopySplash.copying = new CountDownLatch(1);
        SlowCopySplash left = Robolectric.buildActivity(SlowCopySplash.class).setup().get();
        left.getOnBackPressedDispatcher().onBackPressed();
        SlowCopySplash.copying.countDown();
        // 6000 ms runs past the five-second timer, so the timer has had its chance to start home
        // as well.
        Screens.pass(6000);
        assertNull("a splash left opens nothing", Shadows.shadowOf(left).getNextStartedActivity());
    }
}
