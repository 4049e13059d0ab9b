/*
 * Test helpers that play the part of the device's host loop. They advance Robolectric's paused
 * main looper, read which fragment or activity the app asked for, and build that activity from the
 * recorded intent. home() chains the launcher screen into MainActivity through follow(), which
 * polls until the launcher's delayed start occurs.
 */
package com.valrebex.BelajarBahasaSunda;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.activity.LayarPembukaActivity;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

/** Runs the main looper as the host would and starts the activity the current one asked for. */
public final class Screens {
    private Screens() {
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper, running what falls due, with pauses for background work. */
    public static void pass(long millis) throws InterruptedException {
        // Time moves in 100 ms steps, so pass(50) still advances 100 ms and pass(1050) advances
        // 1100. The 5 ms real sleep gives background threads time to post results before each
        // step.
        for (long passed = 0; passed < millis; passed += 100) {
            Thread.sleep(5);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The app's own start: the launcher activity, then the home screen it opens. */
    public static MainActivity home() throws InterruptedException {
        return follow(Robolectric.buildActivity(LayarPembukaActivity.class).setup().get(), MainActivity.class);
    }

    /** The fragment shown over the home menu. */
    public static Fragment top(FragmentActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.id_container_main);
    }

    /** A list laid out tall enough to hold all its rows. */
    public static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // A fixed width of 1080 and a height of up to 8000 let the RecyclerView bind every row of
        // a short list, so getChildAt finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** The activity the given one started last, created and shown. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        idle();
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        // Comparing class names fails at once when a tap opened the wrong screen.
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** Waits until from starts an activity of the given class, then creates and shows it. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        Intent next = null;
        // Up to 200 polls of 100 ms, so about 20 s of looper time before the assertion fails.
        for (int i = 0; i < 200 && next == null; i++) {
            pass(100);
            next = Shadows.shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }
}
