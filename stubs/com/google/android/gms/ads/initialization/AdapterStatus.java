/* Stand-in for the Google Mobile Ads SDK: one mediation adapter's status. */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
