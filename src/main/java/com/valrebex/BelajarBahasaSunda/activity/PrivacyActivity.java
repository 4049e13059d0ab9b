/*
 * Puts PolicyFragment on the back stack at creation and finishes when the stack empties, so
 * popping the page also leaves the activity.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.fragment.PolicyFragment;

/**
 * Shows the privacy page (PolicyFragment). Its back arrow pops the page, which closes this screen.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        FragmentManager manager = getSupportFragmentManager();
        manager.addOnBackStackChangedListener(() -> {
            // Adding the page leaves the count at 1; only a pop back to an empty stack reaches 0.
            if (manager.getBackStackEntryCount() == 0) {
                finish();
            }
        });
        // On recreation the restored back stack already holds the page.
        if (savedInstanceState == null) {
            manager.beginTransaction()
                    .replace(R.id.privacy_container, new PolicyFragment())
                    .addToBackStack("policy")
                    .commit();
        }
    }
}
