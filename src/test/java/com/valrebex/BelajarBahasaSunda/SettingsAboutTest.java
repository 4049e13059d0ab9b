/*
 * Exercises the about, settings, privacy, instructions and more-apps screens as reached from the
 * home menu. about() and settings() follow the real navigation, with Screens.started building each
 * opened activity. Tests check what the switches save in SettingsPreferences and how they change
 * the shared AppController.mediaPlayer, the vibrator and night mode. They also read the intents
 * that link rows send, unwrapping choosers with chosen(). Two FragmentMoreApp subclasses override
 * loadJSONFromAsset to drive the feed's error toasts.
 */
package com.valrebex.BelajarBahasaSunda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.activity.AboutCoursesBook;
import com.valrebex.BelajarBahasaSunda.activity.InstructionActivity;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.BelajarBahasaSunda.activity.PrivacyActivity;
import com.valrebex.BelajarBahasaSunda.activity.SettingActivity;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentMoreApp;
import com.valrebex.helper.ManagerAds;
import com.valrebex.helper.SettingsPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {

    static AboutCoursesBook about(MainActivity home) {
        home.findViewById(R.id.menu_about).performClick();
        return Screens.started(home, AboutCoursesBook.class);
    }

    static SettingActivity settings(MainActivity home) {
        AboutCoursesBook about = about(home);
        about.findViewById(R.id.btnAppInfo).performClick();
        return Screens.started(about, SettingActivity.class);
    }

    static Intent chosen(Intent chooser) {
        // Shares are wrapped in a chooser; the intent inside it carries the text.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The background colour of a settings screen opened now. */
    static int screenColor() {
        // A freshly built SettingActivity takes the current default night mode, so its root
        // background shows which theme applies.
        ViewGroup content = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(android.R.id.content);
        return ((ColorDrawable) content.getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void switchesFlipPersistAndTakeEffect() throws Exception {
        // One Robolectric sandbox serves every test, and AppCompat's static list of open screens
        // still holds those of earlier tests, which a device would have closed: night mode would
        // recreate them all. Start from none.
        Field openScreens = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private, hence setAccessible before reading and clearing it.
        openScreens.setAccessible(true);
        ((Collection<?>) openScreens.get(null)).clear();
        MainActivity home = Screens.home();
        SettingActivity settings = settings(home);
        // Tapping the row or the switch flips the same setting, and the switch's checked state
        // mirrors the saved value.
        settings.findViewById(R.id.soundon).performClick();
        assertFalse(SettingsPreferences.getSoundEnableDisable(home));
        assertFalse(settings.soundSwitch.isChecked());
        settings.soundSwitch.performClick();
        assertTrue(SettingsPreferences.getSoundEnableDisable(home));
        assertTrue(settings.soundSwitch.isChecked());
        settings.findViewById(R.id.vibrationon).performClick();
        assertFalse(SettingsPreferences.getVibration(home));
        assertFalse(settings.vibrationSwitch.isChecked());

        // Music is playing from the home menu. Turning it off pauses the shared player at once,
        // and turning it on resumes it.
        assertTrue(AppController.mediaPlayer.isPlaying());
        settings.findViewById(R.id.musicon).performClick();
        assertFalse(SettingsPreferences.getMusicEnableDisable(home));
        assertFalse(AppController.mediaPlayer.isPlaying());
        settings.musicSwitch.performClick();
        assertTrue(AppController.mediaPlayer.isPlaying());

        settings.findViewById(R.id.switchNightMode).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Each mode gives a newly opened settings screen its own fixed background colour, so the
        // colour shows which mode took effect.
        assertEquals(0xFF121212, screenColor());
        settings.findViewById(R.id.switchNightMode).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(0xFFF1F8E9, screenColor());

        settings.findViewById(R.id.BtnBacksetting).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void linkRowsSendTheirIntents() throws Exception {
        MainActivity home = Screens.home();
        SettingActivity settings = settings(home);
        settings.findViewById(R.id.RateFeedback).performClick();
        // Rate opens this package's page through the store's own URI scheme.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.MoreApp).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().startsWith("market://search"));
        settings.findViewById(R.id.ShareApp).performClick();
        assertTrue(chosen(shadowOf(settings).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getPackageName()));
        settings.findViewById(R.id.ContactUsid).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Contact sends a mail intent addressed only to ManagerAds.EMAIL_CONTACT.
        assertArrayEquals(new String[]{ManagerAds.EMAIL_CONTACT}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void aboutShowsVersionMoreAppsAndEachAction() throws Exception {
        MainActivity home = Screens.home();
        AboutCoursesBook about = about(home);
        assertEquals("Version 1.0", about.versionText.getText().toString());
        RecyclerView apps = Screens.list(about.findViewById(android.R.id.content), R.id.moreRecycler);
        // The more-apps list holds two entries, and tapping the first opens its page.
        assertEquals(2, apps.getAdapter().getItemCount());
        apps.getChildAt(0).performClick();
        assertEquals("https://su.wikipedia.org", shadowOf(about).getNextStartedActivity().getDataString());

        about.findViewById(R.id.btnRateUs).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(about).getNextStartedActivity().getDataString());
        // A device with a browser and no store app.
        String storePage = "http://play.google.com/store/apps/details?id=" + home.getPackageName();
        // A browser registered only for http views, with activity checking on, leaves the
        // store-scheme intent unresolvable. The rate button then falls back to the http store
        // page.
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(home.getApplication()).checkActivities(true);
        about.findViewById(R.id.btnRateUs).performClick();
        // Activity checking is switched off again, so later starts in this test are only recorded.
        shadowOf(home.getApplication()).checkActivities(false);
        assertEquals(storePage, shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.btnPrivacy).performClick();
        Screens.started(about, PrivacyActivity.class);
        about.findViewById(R.id.btnFeedback).performClick();
        // No mail app is registered, so feedback reports that with a toast.
        assertEquals("No email apps installed", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.btnGdprConsent).performClick();
        // The consent result arrives through the looper, so it is idled before the toast is read.
        Screens.idle();
        assertEquals("No consent form: consent is a stand-in in this build", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPageFromHomeAndItsBackArrow() throws Exception {
        MainActivity home = Screens.home();
        home.findViewById(R.id.menu_more_app).performClick();
        // Back from the more-apps fragment returns to the home menu with music still playing.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(AppController.mediaPlayer.isPlaying());
        home.findViewById(R.id.menu_privacy).performClick();
        PrivacyActivity privacy = Screens.started(home, PrivacyActivity.class);
        WebView page = privacy.findViewById(R.id.wv1);
        // The web view loads the ManagerAds.Privacy_police address.
        assertEquals(ManagerAds.Privacy_police, shadowOf(page).getLastLoadedUrl());
        Toolbar toolbar = privacy.findViewById(R.id.toolbar);
        // The toolbar's second child is tapped as the back arrow. It finishes the activity, and
        // music is found stopped back at the home menu.
        toolbar.getChildAt(1).performClick();
        Screens.idle();
        assertTrue(privacy.isFinishing());
        assertFalse("music stops back at the home menu", AppController.mediaPlayer.isPlaying());
    }

    @Test
    public void instructionsAndTheirBackButtons() throws Exception {
        MainActivity home = Screens.home();
        home.findViewById(R.id.menu_more_app).performClick();
        Screens.top(home).requireView().findViewById(R.id.image_user).performClick();
        InstructionActivity instructions = Screens.started(home, InstructionActivity.class);
        List<MediaPlayer> sounds = new ArrayList<>();
        // Records every MediaPlayer created from this point, so the click sound made by the back
        // button can be followed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        instructions.findViewById(R.id.btn_back).performClick();
        assertTrue(instructions.isFinishing());
        ShadowMediaPlayer.setCreateListener(null);
        // Eleven minutes of looper time is ample for the click's sound to end. The single player
        // made must then be in END state, meaning it was released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertEquals(1, sounds.size());
        assertEquals("a click's player is let go when its sound ends", ShadowMediaPlayer.State.END, shadowOf(sounds.get(0)).getState());
        InstructionActivity again = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        // A freshly built InstructionActivity also closes from ic_back.
        again.findViewById(R.id.ic_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void musicAndVibrationFollowTheirSettings() throws Exception {
        MainActivity home = Screens.home();
        // With music off, opening the more-apps menu leaves the player stopped.
        SettingsPreferences.setMusicEnableDisable(home, false);
        home.findViewById(R.id.menu_more_app).performClick();
        assertFalse(AppController.mediaPlayer.isPlaying());
        SettingsPreferences.setVibration(home, false);
        // With vibration off the tap does not vibrate; after vibration is turned back on, the menu
        // button does.
        Screens.top(home).requireView().findViewById(R.id.image_user).performClick();
        Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
        SettingsPreferences.setVibration(home, true);
        SettingsPreferences.setMusicEnableDisable(home, true);
        Screens.top(home).requireView().findViewById(R.id.menu).performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
        // Once music is back on, the next opening of the menu starts it playing.
        home.findViewById(R.id.menu_more_app).performClick();
        assertTrue(AppController.mediaPlayer.isPlaying());
    }

    /** The feed parse, fed a body without the "More" list. */
    public static class BrokenFeed extends FragmentMoreApp {
        @Override
        public String loadJSONFromAsset() {
            // A body without the More key makes the parse fail, and the toast carries the JSON
            // error message.
            return "{\"Other\": []}";
        }
    }

    /** The same, with nothing to read. */
    public static class MissingFeed extends FragmentMoreApp {
        @Override
        public String loadJSONFromAsset() {
            // A null body gets its own failure toast.
            return null;
        }
    }

    @Test
    public void feedErrorsShowToasts() throws Exception {
        MainActivity home = Screens.home();
        // show places the fragment over the home menu, and the idle lets its view build and the
        // parse run.
        home.show(new BrokenFeed());
        Screens.idle();
        assertEquals("Error: No value for More", ShadowToast.getTextOfLatestToast());
        home.show(new MissingFeed());
        Screens.idle();
        assertEquals("Failed to load JSON data", ShadowToast.getTextOfLatestToast());
    }
}
