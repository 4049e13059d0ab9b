package com.valrebex.BelajarBahasaSunda;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class Constant {
    public static int musicEnabled = 1;
    public static int effectsEnabled = 1;
    public static int vibrationEnabled = 1;
    public static int hintsEnabled = 1;
    public static int selectedLevel = 1;
    public static Vibrator vibrator;
    public static int parentCategoryId = 0;
    public static int counterB = 0;
    /** The sub-category whose levels are listed and played. */
    public static int categoryId = 0;
    /** How many levels that sub-category has. */
    public static int totalLevel = 0;

    /**
     * Like the two methods below, any failure, including a null from MediaPlayer.create, is caught
     * and only logged, so a missing sound stays silent. Each player is released when its sound
     * ends.
     */
    public static void backSoundonclick(Context ctx) {
        try {
            MediaPlayer m1 = MediaPlayer.create(ctx, R.raw.click);
            m1.setOnCompletionListener(MediaPlayer::release);
            m1.start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static void setrightAnssound(Context ctx) {
        try {
            MediaPlayer m1 = MediaPlayer.create(ctx, R.raw.right_answer);
            m1.setOnCompletionListener(MediaPlayer::release);
            m1.start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    public static void setwronAnssound(Context ctx) {
        try {
            MediaPlayer m1 = MediaPlayer.create(ctx, R.raw.wrong_answer);
            m1.setOnCompletionListener(MediaPlayer::release);
            m1.start();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static void vibrate(Context context, long duration) {
        // Get vibrator if not yet initialized
        if (vibrator == null) {
            // Stays null if the service is absent, so the lookup repeats on every call.
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Vibrate if vibrator is available
        if (vibrator != null) {
            // A duration of 0 becomes a 50 ms pulse; other values pass through unchanged, in
            // milliseconds.
            vibrator.vibrate(duration == 0 ? 50 : duration);
        }
    }
}
