package com.valrebex.BelajarBahasaSunda.activity;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.text.CueGroup;

/**
 * Every callback except the playback-state change does nothing.
 */
class BookmarkList$1 implements Player.Listener {

    @Override // androidx.media3.common.Player.Listener
    public void onCues(@NonNull CueGroup cueGroup) {
    }

    @Override // androidx.media3.common.Player.Listener
    public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
    }

    @Override // androidx.media3.common.Player.Listener
    public void onMetadata(@NonNull Metadata metadata) {
    }

    /**
     * In Player, state 2 is buffering, 3 is ready and 4 is ended. State 1 (idle) falls through and
     * does nothing.
     */
    @Override // androidx.media3.common.Player.Listener
    public void onPlaybackStateChanged(int i) {
        // No player is held here, so each handled state fails with a NullPointerException.
        if (i == 4) {
            throw null;
        } else if (i == 2) {
            throw null;
        } else if (i == 3) {
            throw null;
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public void onTimelineChanged(@NonNull Timeline timeline, int i) {
    }
}
