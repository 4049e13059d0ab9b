/*
 * Handles a failure of ReviewActivity's player by hiding the shared progress bar and switching
 * playWhenReady off, so the screen stops waiting on audio that could not load.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

class ReviewPlayerListener implements Player.Listener {

    public final ReviewActivity activity;

    public ReviewPlayerListener(ReviewActivity reviewActivity) {
        this.activity = reviewActivity;
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        activity.progressBar.setVisibility(View.GONE);
        activity.player.setPlayWhenReady(false);
    }

}
