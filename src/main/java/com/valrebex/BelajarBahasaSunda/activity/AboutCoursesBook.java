/*
 * An about screen. It sets a toolbar with a back arrow, titles itself from the launching intent's
 * "title" extra, and puts a FragmentMoreApp into fragment_container2. It also shows the installed
 * version name and sends clicks on six views to one ClickDispatcher built with this activity and
 * the value 1. The up arrow finishes the activity; any other menu item only shows its title in a
 * short toast.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity.ClickDispatcher;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentMoreApp;

import java.util.Objects;

public class AboutCoursesBook extends AppCompatActivity {

    /**
     * Flags value passed to getPackageInfo, asking for no extra package details.
     */
    public static final int NONE = 0;
    public Button  buttonContact ;
    public RelativeLayout layoutRate, layoutShare, layoutCourses, layoutHome, layoutFeedback;
    public TextView versionText;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutcourses_activity);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // requireNonNull throws if there is no support action bar; otherwise the up arrow is shown
        // with the custom back icon.
        if (Objects.requireNonNull(getSupportActionBar()) != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }

        setTitle(getIntent().getStringExtra("title"));

        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
        transaction2.replace(R.id.fragment_container2, new FragmentMoreApp());
        transaction2.commit();


        // View ids do not match the field names: btnAppInfo fills layoutCourses, btnPrivacy fills
        // layoutHome and btnGdprConsent fills buttonContact.
        layoutCourses = findViewById(R.id.btnAppInfo);
        layoutHome = findViewById(R.id.btnPrivacy);
        layoutFeedback = findViewById(R.id.btnFeedback);
        buttonContact = findViewById(R.id.btnGdprConsent);
        layoutRate = findViewById(R.id.btnRateUs);
        layoutShare = findViewById(R.id.share);


        versionText = findViewById(R.id.textVersion);
        try {
            // Reads versionName of this installed package; NameNotFoundException leaves a fallback
            // label instead.
            String currentVersion = getPackageManager().getPackageInfo(getPackageName(), NONE).versionName;
            versionText.setText("Version " + currentVersion);
        } catch (PackageManager.NameNotFoundException e) {
            versionText.setText("Version not found");
        }

        // One shared dispatcher instance serves all six clickable views.
        ClickDispatcher aboutCourses = new ClickDispatcher(AboutCoursesBook.this, 1);
        layoutHome.setOnClickListener(aboutCourses);
        layoutCourses.setOnClickListener(aboutCourses);
        layoutRate.setOnClickListener(aboutCourses);
        layoutShare.setOnClickListener(aboutCourses);
        buttonContact.setOnClickListener(aboutCourses);
        layoutFeedback.setOnClickListener(aboutCourses);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            finish();

        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        // Both branches pass on whatever the superclass returns, so neither branch reports the
        // item as handled itself.
        return super.onOptionsItemSelected(item);
    }

}
