package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;

/**
 * Kind 0 expects a prepare listener, a MediaPeriodId and an IOException; any other kind expects a
 * ServerSideAdInsertionMediaSource, an ImmutableMap and a Timeline.
 */
public final class c_2 implements Runnable {

    public final int m;

    public final Object v;
    public final Object w;
    public final Object x;

    public c_2(int kind, Object target, Object firstArgument, Object secondArgument) {

        this.m = kind;
        this.v = target;
        this.w = firstArgument;
        this.x = secondArgument;
    }

    @Override
    public final void run() {
        int kind = this.m;
        Object secondArgument = this.x;
        Object firstArgument = this.w;
        Object target = this.v;
        // A mismatched kind and objects fail with ClassCastException only when run, not when
        // built.
        switch (kind) {
            case 0:
                AdsMediaSource.AdPrepareListener.a((AdsMediaSource.AdPrepareListener) target, (MediaSource.MediaPeriodId) firstArgument, (IOException) secondArgument);
                return;
            default:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) target, (ImmutableMap) firstArgument, (Timeline) secondArgument);
                return;

        }
    }
}
