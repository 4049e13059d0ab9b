/*
 * Wraps a Runnable so it can be posted as a Choreographer frame callback; each doFrame call runs
 * the same task once more.
 */
package androidx.profileinstaller;

import android.view.Choreographer;

/**
 * Runs the wrapped task when the frame arrives; frame time is ignored.
 */
public final class FrameTask implements Choreographer.FrameCallback {

    public final Runnable task;

    public FrameTask(Runnable task) {
        this.task = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.task.run();
    }
}
