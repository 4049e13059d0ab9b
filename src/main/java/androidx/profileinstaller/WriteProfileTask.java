/*
 * Writes the app's profile through ProfileInstaller.writeProfile, with kind choosing the thread:
 * kind 0 moves the write off the calling thread, and any other kind writes at once on the thread
 * that runs this task.
 */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WriteProfileTask implements Runnable {

    public final int kind;

    public final Context context;

    public WriteProfileTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 only hands off: a pool with no core threads and zero keep-alive runs the
                // kind-1 write on one worker that exits when idle.
                ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                executor.execute(new WriteProfileTask(context, 1));
                return;
            default:
                // Any kind other than 0, including the kind 1 task that kind 0 queues, lands here.
                ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
