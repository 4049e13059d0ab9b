package androidx.profileinstaller;

import android.view.Choreographer;

/**
 * Runs the wrapped task when the frame arrives; frame time is ignored.
 */
public final class b_2 implements Choreographer.FrameCallback {

    public final Runnable m;

    public b_2(Runnable runnable) {
        this.m = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.m.run();
    }
}
