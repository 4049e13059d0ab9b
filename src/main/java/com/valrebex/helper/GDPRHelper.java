/*
 * getTCString reads the stored consent string, getAdRequest turns it into an ad request, and
 * presentForm loads and shows the consent form. InterstitialAdsManager calls the first two in that
 * order. presentForm works on the host it is given rather than the stored activity.
 */
package com.valrebex.helper;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent for ads: the IAB consent string the consent form stores, ad requests that ask for
 * non-personalised ads while there is none, and the consent form itself.
 */
public class GDPRHelper {
    public final Activity activity;

    public GDPRHelper(Activity activity) {
        this.activity = activity;
    }

    public String getTCString() {
        // A missing key gives an empty string, never null, which getAdRequest treats the same as
        // no consent.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("IABTCF_TCString", "");
    }

    public AdRequest getAdRequest(String tcString) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Null and empty both count as no consent. The "npa" extra set to "1" asks the AdMob
        // adapter for non-personalised ads.
        if (tcString == null || tcString.isEmpty()) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    public void presentForm(Activity host) {
        // A failure to load and a failure to show both end in a short toast with the error
        // message; a successful show adds nothing.
        UserMessagingPlatform.loadConsentForm(host,
                form -> form.show(host, error -> {
                    if (error != null) {
                        Toast.makeText(host, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }),
                error -> Toast.makeText(host, error.getMessage(), Toast.LENGTH_SHORT).show());
    }
}
