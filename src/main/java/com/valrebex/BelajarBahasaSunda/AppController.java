/*
 * Process-wide state: a looping background music player, the activity currently in front, and
 * showing an app-open ad when the app comes back to the foreground. onCreate sets appContext,
 * builds the player, starts the ads SDK, creates the ad manager and only then registers itself for
 * activity lifecycle callbacks. Those callbacks keep startedActivityCount and lastBackgroundTime,
 * which decide when the ad is shown.
 */
package com.valrebex.BelajarBahasaSunda;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.valrebex.helper.AppOpenAdManager;
import com.valrebex.helper.SettingsPreferences;
import com.google.android.gms.ads.MobileAds;

public class AppController extends Application
        implements Application.ActivityLifecycleCallbacks {

    /**
     * Replaced rather than reused each time mediaPlayerInitializer runs.
     */
    public static MediaPlayer mediaPlayer;
    public AppOpenAdManager appOpenAdManager;
    public static Activity currentActivity;
    public long lastBackgroundTime = 0;
    public static Context appContext;
    /**
     * Activities between onStart and onStop; 0 means none of the app's activities is visible.
     */
    public int startedActivityCount = 0;
    /**
     * Updated on resume and pause so a restart after a configuration change is not taken for a
     * return from the background.
     */
    public boolean wasChangingConfigurations = false;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Pauses instead of stopping, so playSound resumes from the same position.
     */
    public static void StopSound() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void mediaPlayerInitializer() {
        try {
            // The player this one replaces is let go first.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // create returns a player that is already prepared, so start can follow without a
            // prepare call.
            mediaPlayer = MediaPlayer.create(getAppContext(), R.raw.music);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(1, 1);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static void playSound() {
        try {
            // Plays only when music is enabled in settings, and a player that is already playing
            // is left alone.
            if (SettingsPreferences.getMusicEnableDisable(appContext)) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // A player in a bad state is rebuilt and started once; an exception from this retry is
            // not caught here.
            mediaPlayerInitializer();
            mediaPlayer.start();
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here so secondary dex files load before onCreate.
        MultiDex.install(this);
    }

    public void loadAd(Activity activity) {
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Show the app open ad when the app returns to the foreground after more than 3 seconds
        if (startedActivityCount == 0 && !wasChangingConfigurations) {
            // Example: backgrounded at t and back at t+2500 ms shows no ad, but back at t+4000 ms
            // shows one. Because lastBackgroundTime starts at 0, the first launch always passes
            // this check.
            if (System.currentTimeMillis() - lastBackgroundTime > 3000) {
                // currentActivity is read before it is updated below.
                appOpenAdManager.showAdIfAvailable(currentActivity, new AppOpenAdManager.OnShowAdCompleteListener() {
                    @Override
                    public void onAdShown() {
                    }
                });
            }
        }
        // Incremented after the check, so the check sees the count as it was before this activity
        // started.
        startedActivityCount++;
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        wasChangingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        wasChangingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivityCount--;
        // Only the last stop that is not caused by a configuration change marks the time the app
        // went to the background.
        if (startedActivityCount == 0 && !activity.isChangingConfigurations()) {
            lastBackgroundTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // No implementation needed
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Destroying an older activity leaves the reference to a newer one intact.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        // This bare player is released and replaced right away by the one built from R.raw.music.
        mediaPlayer = new MediaPlayer();
        mediaPlayerInitializer();

        // Kind 0 logs each adapter's status.
        MobileAds.initialize(this, new AdInitListener(0));

        appOpenAdManager = new AppOpenAdManager();
        // Registered last, so the callbacks never see a null appOpenAdManager.
        registerActivityLifecycleCallbacks(this);
    }

    public void showAdIfAvailable(Activity activity, AppOpenAdManager.OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }
}
