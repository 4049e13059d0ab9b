package com.valrebex.BelajarBahasaSunda.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valrebex.BelajarBahasaSunda.AppController;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.helper.AppOpenAdManager;
import com.valrebex.helper.Tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LayarPembukaActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public CountDownTimer splashTimer;
    /**
     * Waits 5000 ms, with unused 1000 ms ticks, before loading and showing the app-open ad.
     * MainActivity is started only from onAdShown.
     */
    private void startTimer() {
//        ✅ Initialize CountDownTimer
        splashTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // 1. Get your global AppController instance
                AppController appController = (AppController) getApplication();

                // 2. Preload the next ad while the user is on this screen
                appController.loadAd(LayarPembukaActivity.this);

                // 3. Now, try to show an ad, then continue.
                appController.showAdIfAvailable(LayarPembukaActivity.this, new AppOpenAdManager.OnShowAdCompleteListener() {
                    @Override
                    public void onAdShown() {
                        // Continue to the next activity.
                        startActivity(new Intent(LayarPembukaActivity.this, MainActivity.class));
                        finish();
                    }
                });
            }
        };

// Start the timer
        splashTimer.start();
    }

    // Lifecycle Methods
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from running against an activity that is already destroyed.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
    }

    // Navigation

    public final void proceedToNextScreen() {
        // Show an ad if available, then start MainActivity.
        AppOpenAdManager.OnShowAdCompleteListener listener = new AppOpenAdManager.OnShowAdCompleteListener() {
            @Override
            public void onAdShown() {
                startActivity(new Intent(LayarPembukaActivity.this, MainActivity.class));
                finish();
            }
        };

        ((AppController) getApplication()).showAdIfAvailable(LayarPembukaActivity.this, listener);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every startActivity call from this screen, including the move to MainActivity, uses the
        // fade transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void initLayarPembukaActivity()
    {
        AppController appController = (AppController) getApplication();
        // Loading starts right away so an ad has time to arrive before the timer or the startup
        // path asks to show one.
        appController.loadAd(this);

        TextView splashTextView = findViewById(R.id.title_splash);
        splashTextView.setTypeface(Tools.RobotoMedium(this));

        startTimer();


        // Check if core app data already exists
        if (!getApplicationContext().getDatabasePath("HelveticaNeueLTStd-Lt.db").exists()) {
            // Data does not exist, run the copy task in the background. Its end opens the next
            // screen, so the timer must not open it before the data is there.
            splashTimer.cancel();

            // Create an executor to run tasks in a background thread
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // Bound to the main looper, so proceedToNextScreen, which starts an activity and
            // finishes this one, runs on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());

            // Execute the long-running database copy task in the background
            executor.execute(() -> {
                // Runs on the executor's background thread so the copy does not block the splash
                // screen.
                Tools.copyDataBase(this);
                // After the copy task is complete, post a task to the main thread. A splash the
                // user has already left opens nothing.
                handler.post(() -> {
                    if (!isFinishing()) {
                        proceedToNextScreen();
                    }
                });
            });
            // The worker thread ends once the copy is done.
            executor.shutdown();

        }
        else
        {
                appController.showAdIfAvailable(LayarPembukaActivity.this, new AppOpenAdManager.OnShowAdCompleteListener() {
                    @Override
                    public void onAdShown() {
                        // Continue to the next activity.
                        startActivity(new Intent(LayarPembukaActivity.this, MainActivity.class));
                        finish();
                    }
                });

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layar_pembuka);

        SharedPreferences sharedPreferences = getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // Defaults to 0 on first launch, so the first stored value is 1. apply() writes to disk
        // asynchronously.
        int appOpenCount = sharedPreferences.getInt("app_open_count", 0);

        appOpenCount++;

        sharedPreferences.edit().putInt("app_open_count", appOpenCount).apply();

        SharedPreferences locationPrefs = getSharedPreferences("my_app_preferences", MODE_PRIVATE);
        locationPrefs.getBoolean("location_consent", false);

        initLayarPembukaActivity();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                break;
        }
    }

}
