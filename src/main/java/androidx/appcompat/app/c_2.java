package androidx.appcompat.app;

import android.window.OnBackInvokedCallback;

/**
 * A back callback (API 33) that runs the given action.
 */
public final class c_2 implements OnBackInvokedCallback {
    public final Runnable action;

    public c_2(Runnable action) {
        this.action = action;
    }

    @Override
    public void onBackInvoked() {
        action.run();
    }
}
