/*
 * Receives the Mobile Ads SDK's initialization result and routes it by the kind chosen at
 * construction. Kind 0 writes one debug log line per mediation adapter, and any other kind hands
 * the whole status to NativeAdsEducation.
 */
package com.valrebex.BelajarBahasaSunda;

import android.util.Log;

import com.valrebex.helper.NativeAdsEducation;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdInitListener implements OnInitializationCompleteListener {

    /**
     * Fixed for the listener's lifetime; only 0 is special, and every other value takes the
     * default branch.
     */
    public final int kind;

    public AdInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.kind) {
            case 0:
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Each line pairs the adapter class name with the description and latency the
                    // SDK reported for it.
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                return;
            default:
                NativeAdsEducation.onMobileAdsInitialized(initializationStatus);
                return;
        }
    }
}
