package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class a_2 implements Runnable {

    public final int m;

    public final Context v;

    public a_2(Context context, int kind) {
        this.m = kind;
        this.v = context;
    }

    @Override
    public final void run() {
        int kind = this.m;
        Context context = this.v;
        switch (kind) {
            case 0:
                // Kind 0 only hands off: a pool with no core threads and zero keep-alive runs the
                // kind-1 write on one worker that exits when idle.
                ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                executor.execute(new a_2(context, 1));
                return;
            default:
                ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
