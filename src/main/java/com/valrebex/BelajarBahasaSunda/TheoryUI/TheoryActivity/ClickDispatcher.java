/*
 * Routes clicks from three screens through one listener, and the kind passed at construction
 * decides which screen target is cast to and what a click does. Kind 0 opens the article screen's
 * font dialog. Kind 1 tells the about screen's buttons apart by view id and opens settings,
 * privacy, the store page, an email composer or the consent form. Kind 2 closes the settings
 * screen with its own exit animation. The runtime class of target has to match kind, or the cast
 * in onClick throws ClassCastException, and any other kind falls through the switch with no
 * effect.
 */
package com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.AboutCoursesBook;
import com.valrebex.BelajarBahasaSunda.activity.PrivacyActivity;
import com.valrebex.BelajarBahasaSunda.activity.SettingActivity;
import com.valrebex.helper.GDPRHelper;

import java.util.List;
import java.util.Locale;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Screen whose actions are run. Only the cast in onClick checks its class against kind.
     */
    public final Object target;
    public final int kind;

    /**
     * kind: 0 for DetailArtikel, 1 for AboutCoursesBook, 2 for SettingActivity.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {
        // the action depends on which screen created this listener
        switch (kind) {
            // The clicked view is not read here, so any view given this listener opens the dialog.
            case 0:
                DetailArtikel detailArtikel = (DetailArtikel) target;
                detailArtikel.TampilkanDialogFont();
                break;
            case 1:
                AboutCoursesBook aboutActivity = (AboutCoursesBook) target;
                // The view id selects the action. Ids not listed below reach the final else and
                // return without doing anything.
                int id = v.getId();
                if (id == R.id.btnAppInfo) {
                    Intent intent = new Intent(aboutActivity.getApplicationContext(), SettingActivity.class);
                    aboutActivity.startActivity(intent);
                } else if (id == R.id.btnRateUs) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    // market: URI for this app's own package. Without a store app to handle it,
                    // the store's web page opens instead.
                    intent1.setData(Uri.parse("market://details?id=" + aboutActivity.getPackageName()));
                    try {
                        aboutActivity.startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        aboutActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + aboutActivity.getPackageName())));
                    }
                } else if (id == R.id.btnPrivacy) {
                    Intent intent2 = new Intent(aboutActivity.getApplicationContext(), PrivacyActivity.class);
                    aboutActivity.startActivity(intent2);
                } else if (id == R.id.btnFeedback) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, aboutActivity.getString(R.string.subject_feedback));
                    emailIntent.setType("text/plain");

                    PackageManager pm = aboutActivity.getPackageManager();
                    // MATCH_DEFAULT_ONLY keeps only the activities that accept CATEGORY_DEFAULT,
                    // which is what startActivity needs when it resolves an implicit intent.
                    List<ResolveInfo> resInfo = pm.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);

                    if (!resInfo.isEmpty()) {
                        // prefer a Gmail app when one is installed
                        ResolveInfo bestResolve = resInfo.get(0);
                        // The first match wins: either a package name ending in ".gm" or an
                        // activity class name containing "gmail". For [x.mail/A, x.y.gm/B], B is
                        // picked. With no match, bestResolve stays at the first resolved activity.
                        for (ResolveInfo info : resInfo) {
                            if (info.activityInfo.packageName.endsWith(".gm")
                                    || info.activityInfo.name.toLowerCase(Locale.getDefault()).contains("gmail")) {
                                bestResolve = info;
                                break;
                            }
                        }
                        // Naming the component makes the intent explicit, so it goes straight to
                        // the chosen app instead of letting the system pick one.
                        emailIntent.setClassName(bestResolve.activityInfo.packageName, bestResolve.activityInfo.name);
                        aboutActivity.startActivity(emailIntent);
                    } else {
                        Toast.makeText(aboutActivity, "No email apps installed", Toast.LENGTH_SHORT).show();
                    }
                } else if (id == R.id.btnGdprConsent) {
                    GDPRHelper gdprHelper = new GDPRHelper(aboutActivity);
                    gdprHelper.presentForm(aboutActivity);
                    // Returns rather than breaks. The effect is the same here, because nothing
                    // follows the switch.
                    return;
                } else {
                    return;
                }
                break;
            case 2:
                SettingActivity settingActivity = (SettingActivity) target;
                settingActivity.finish();
                // This is called right after finish so that the given animations apply to this
                // screen's exit.
                settingActivity.overridePendingTransition(R.anim.keep_right, R.anim.fab_scale_down);
                return;
        }
    }
}
