/*
 * Sets the media provider before super.onCreate, so players the app sets up while starting already
 * find it.
 */
package com.valrebex.BelajarBahasaSunda;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part under Robolectric: its MediaPlayer plays any sound the app asks for (as a device
 * plays the bundled WAV files) before the app's own start runs.
 */
public class TestAppController extends AppController {
    @Override
    public void onCreate() {
        // Every source lasts 600,000 ms and prepares with no delay; without a provider, the shadow
        // player rejects unknown sources.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        super.onCreate();
    }
}
