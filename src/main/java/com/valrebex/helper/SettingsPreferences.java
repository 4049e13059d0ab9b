/*
 * Every getter and setter opens the same private preferences file through prefs and reads or
 * writes one key. A read falls back to its default when the key is absent. Writes use apply, which
 * updates the values in memory at once and saves to disk in the background, so a get right after a
 * set sees the new value.
 */
package com.valrebex.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the sound, vibration and music switches and the player's points in one preferences file.
 * The three switches are on until the user turns them off; points start at 0.
 */
public class SettingsPreferences {
    public static final String PREFS_NAME = "settings_preferences";
    public static final String KEY_SOUND = "sound_enable";
    public static final String KEY_VIBRATION = "vibration_enable";
    public static final String KEY_MUSIC = "music_enable";
    public static final String KEY_POINT = "point";

    /**
     * Android returns one shared instance per file name within a process, so calling this on every
     * read or write is cheap.
     */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getSoundEnableDisable(Context context) {
        return prefs(context).getBoolean(KEY_SOUND, true);
    }

    public static void setSoundEnableDisable(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_SOUND, enabled).apply();
    }

    public static boolean getVibration(Context context) {
        return prefs(context).getBoolean(KEY_VIBRATION, true);
    }

    public static void setVibration(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_VIBRATION, enabled).apply();
    }

    public static boolean getMusicEnableDisable(Context context) {
        return prefs(context).getBoolean(KEY_MUSIC, true);
    }

    public static void setMusicEnableDisable(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_MUSIC, enabled).apply();
    }

    public static int getPoint(Context context) {
        // Points are a whole int. setPoint overwrites the value rather than adding to it, so a
        // caller that adds points must read the current value first.
        return prefs(context).getInt(KEY_POINT, 0);
    }

    public static void setPoint(Context context, int point) {
        prefs(context).edit().putInt(KEY_POINT, point).apply();
    }
}
