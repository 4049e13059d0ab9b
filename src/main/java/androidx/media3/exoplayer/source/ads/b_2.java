package androidx.media3.exoplayer.source.ads;

/**
 * Runnable making one of two static calls with the same source and listener; kind 0 picks the
 * first, any other value the second.
 */
public final class b_2 implements Runnable {

    public final int m;

    public final AdsMediaSource v;
    public final AdsMediaSource.ComponentListener w;

    public b_2(AdsMediaSource adsMediaSource, AdsMediaSource.ComponentListener componentListener, int kind) {
        this.m = kind;
        this.v = adsMediaSource;
        this.w = componentListener;
    }

    @Override
    public final void run() {
        int kind = this.m;
        AdsMediaSource.ComponentListener componentListener = this.w;
        AdsMediaSource adsMediaSource = this.v;
        switch (kind) {
            case 0:
                AdsMediaSource.b(adsMediaSource, componentListener);
                return;
            default:
                AdsMediaSource.c(adsMediaSource, componentListener);
                return;
        }
    }
}
