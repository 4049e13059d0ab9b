/*
 * Settings screen that shows the stored sound, vibration and music preferences as switches, plus a
 * night mode switch. Taps on settings rows go to viewClickHandler. For each toggle it flips a
 * cached boolean, writes it to SettingsPreferences, then reads the stored value back into both the
 * switch and the cache, so the three sources stay in step. Music changes also start or stop
 * playback through AppController. Other rows open the store, a share chooser or an email composer.
 * onCreate must run before the handler, because it sets activity and loads the cached flags that
 * the toggles flip.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.valrebex.BelajarBahasaSunda.AppController;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity.ClickDispatcher;
import com.valrebex.helper.ManagerAds;
import com.valrebex.helper.SettingsPreferences;

import java.util.List;
import java.util.Locale;

public class SettingActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public SwitchCompat musicSwitch;
    public SwitchCompat soundSwitch, vibrationSwitch;
    /**
     * Holds this activity and is passed as the context to preference calls; onDestroy clears it
     * along with the switches.
     */
    public SettingActivity activity;
    /**
     * Cached copies of the stored preferences. The click handler flips them instead of reading the
     * switches, so they must match the stored values, which onCreate and every toggle ensure.
     */
    public boolean soundEnabled, vibrationEnabled, musicEnabled;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets whatever lies behind this activity show around the
        // layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.settings);
        // activity must be set before the preference reads below, which pass it as the context.
        activity = SettingActivity.this;


        // A static field on AppController now refers to this settings activity.
        AppController.currentActivity = this;
        soundSwitch = this.findViewById(R.id.switchSound);
        vibrationSwitch = this.findViewById(R.id.switchVibration);
        musicSwitch = this.findViewById(R.id.switchMusic);

        TextView textView_back = this.findViewById(R.id.BtnBacksetting);
        // Action 2 of ClickDispatcher handles this back label. That action's meaning is defined in
        // that class.
        textView_back.setOnClickListener(new ClickDispatcher(this, 2));
        // The preference is read twice, once for the switch and once for the cached flag; both
        // reads give the same stored value.
        soundSwitch.setChecked(SettingsPreferences.getSoundEnableDisable(activity));
        soundEnabled = SettingsPreferences.getSoundEnableDisable(activity);

        vibrationSwitch.setChecked(SettingsPreferences.getVibration(activity));
        vibrationEnabled = SettingsPreferences.getVibration(activity);

        // updateMusicSwitch also starts or stops playback, so opening settings applies the stored
        // music preference at once.
        updateMusicSwitch(); // Initial update for music switch

        SwitchCompat nightSwitch = findViewById(R.id.switchNightMode);
        // Only MODE_NIGHT_YES shows as checked; any other default mode shows unchecked.
        nightSwitch.setChecked(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        // The listener is attached after setChecked, so setting the initial state does not fire it
        // and change the mode.
        nightSwitch.setOnCheckedChangeListener(new NightModeSwitchListener());

    }
    /**
     * Makes playback and the switch follow the stored music preference, then copies that value
     * into musicEnabled.
     */
    public final void updateMusicSwitch() {
        if (SettingsPreferences.getMusicEnableDisable(activity)) {
            AppController.playSound();
            musicSwitch.setChecked(true);
        } else {
            AppController.StopSound();
            musicSwitch.setChecked(false);
        }
        musicEnabled = SettingsPreferences.getMusicEnableDisable(activity);

    }
    /**
     * Flips the cached flag, stores it, and starts or stops playback. updateMusicSwitch then reads
     * the preference back and calls playSound or StopSound a second time for the same state.
     */
    public final void toggleMusic() {
        musicEnabled = !musicEnabled;

        if (musicEnabled) {
            SettingsPreferences.setMusicEnableDisable(activity, true);
            AppController.playSound();
        } else {
            SettingsPreferences.setMusicEnableDisable(activity, false);
            AppController.StopSound();
        }

        updateMusicSwitch();
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The transition is set before super.onBackPressed, which finishes the activity.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // activity is set in onCreate, so in the normal lifecycle this check passes and
        // super.onDestroy runs after the fields are cleared.
        if (activity != null) {
            musicSwitch = null;
            soundSwitch = null;
            vibrationSwitch = null;
            activity = null;
            super.onDestroy();
        }
    }
    @SuppressLint("NonConstantResourceId")
    @SuppressWarnings("unused")
    public void viewClickHandler(View view) {
        // Arrow-style cases do not fall through, so each tap runs exactly one branch.
        switch (view.getId()) {
            case R.id.BtnBacksetting -> {
                onBackPressed();
            }
            case R.id.RateFeedback -> {
                try {
                    // The market scheme opens a store app. If no app handles it,
                    // ActivityNotFoundException falls back to the web page for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                overridePendingTransition(R.anim.activity_close_exit, R.anim.activity_close_enter);
            }
            case R.id.MoreApp -> {
                try {
                    // The same store-app-first, web-fallback pattern as the rating row, here for a
                    // publisher search.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample%20Publisher&hl=en\t")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Publisher&hl=en&hl=en")));
                }
                overridePendingTransition(R.anim.activity_close_exit, R.anim.activity_close_enter);
            }
            case R.id.ShareApp -> {
                String sAux = getString(R.string.share_title);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT asks the system to open the share target as a
                // separate document task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                i.putExtra(Intent.EXTRA_SUBJECT, sAux);
                startActivity(Intent.createChooser(i, getString(R.string.share_button)));
            }

            case R.id.ContactUsid -> {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ManagerAds.EMAIL_CONTACT});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Request Courses - Offline Quiz");
                emailIntent.setType("text/plain");
                // Lists every app that can handle the send intent. The loop keeps the last one
                // whose package ends in ".gm" or whose activity name contains "gmail" and pins the
                // intent to it; with no such match the system resolves the intent as usual.
                List<ResolveInfo> matches = getPackageManager().queryIntentActivities(emailIntent, 0);
                ResolveInfo best = null;
                for (ResolveInfo info : matches)
                    if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase(Locale.getDefault()).contains("gmail"))
                        best = info;
                if (best != null)
                    emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                startActivity(emailIntent);
            }
            case R.id.soundon, R.id.switchSound -> {
                // Flip, store, then read back, so the switch and the cache both show what was
                // actually stored.
                soundEnabled = !soundEnabled;
                SettingsPreferences.setSoundEnableDisable(activity, soundEnabled);
                soundSwitch.setChecked(SettingsPreferences.getSoundEnableDisable(activity));
                soundEnabled = SettingsPreferences.getSoundEnableDisable(activity);
            }
            case R.id.vibrationon, R.id.switchVibration -> {
                vibrationEnabled = !vibrationEnabled;
                SettingsPreferences.setVibration(activity, vibrationEnabled);
                vibrationSwitch.setChecked(SettingsPreferences.getVibration(activity));
                vibrationEnabled = SettingsPreferences.getVibration(activity);
            }
            // Both the music row and its switch go through toggleMusic, so playback changes along
            // with the preference.
            case R.id.musicon, R.id.switchMusic -> toggleMusic();
        }
    }

    /**
     * Checked turns night mode on, unchecked turns it off; both apply app-wide.
     */
    static class NightModeSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only YES and NO are ever set here, so a follow-system mode is replaced as soon as
            // the switch changes.
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
    }
}
