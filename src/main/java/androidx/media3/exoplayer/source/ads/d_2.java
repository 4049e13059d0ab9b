package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Kind 0 expects a prepare listener and a MediaPeriodId; any other kind a ComponentListener and an
 * AdPlaybackState. Wrong types fail only when run.
 */
public final class d_2 implements Runnable {

    public final int m;

    public final Object v;
    public final Object w;

    public d_2(int kind, Object target, Object argument) {
        this.m = kind;
        this.v = target;
        this.w = argument;
    }

    @Override
    public final void run() {
        int kind = this.m;
        Object argument = this.w;
        Object target = this.v;
        switch (kind) {

            case 0:
                AdsMediaSource.AdPrepareListener.b((AdsMediaSource.AdPrepareListener) target, (MediaSource.MediaPeriodId) argument);
                return;
            default:
                AdsMediaSource.ComponentListener.a((AdsMediaSource.ComponentListener) target, (AdPlaybackState) argument);
                return;
        }
    }
}
