/*
 * Shows the instructions layout and wires two back controls plus the system back gesture. onCreate
 * attaches an InstructionClickListener to each back control the layout contains. It also registers
 * a back callback that first runs playFeedback and then finishes the activity. playFeedback plays
 * a click sound and a vibration, each only when it is enabled in settings.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.helper.SettingsPreferences;

public class InstructionActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Vibration needs the VIBRATE permission to be granted as well as the setting. Any exception
     * is caught and printed, so a failure here never stops the caller, here the back press that
     * finishes the screen.
     */
    public final void playFeedback() {
        try {
            if (SettingsPreferences.getSoundEnableDisable(this)) {
                Constant.backSoundonclick(this);
            }
            if (SettingsPreferences.getVibration(this)) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.VIBRATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Constant.vibrate(this, 100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_instruction);

        Button backButton = findViewById(R.id.btn_back);
        ImageView toolbarBackButton = findViewById(R.id.ic_back);

        // The null checks let this code run with a layout that lacks either button.
        if (backButton != null) {
            backButton.setOnClickListener(new InstructionClickListener(this, DEFAULT_INDEX));
        }
        if (toolbarBackButton != null) {
            toolbarBackButton.setOnClickListener(new InstructionClickListener(this, DEFAULT_INDEX + 1));
        }

        // The callback is created enabled, so it takes over system back. Because it is registered
        // with this activity as lifecycle owner, it is removed when the activity is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                playFeedback();
                finish();
            }
        };

        // Add a back press callback
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
