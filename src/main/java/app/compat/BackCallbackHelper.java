/*
 * Static helpers for two platform calls: reading a Messenger extra from an intent by class, and
 * registering a back callback at overlay priority.
 */
package app.compat;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackHelper {

    public static Object getClientCallbackMessenger(Intent intent) {
        // Returns null when the intent has no Messenger under this key.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher,
                                             OnBackInvokedCallback back2home) {
        // Overlay priority runs this callback ahead of default-priority ones.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                back2home);
    }
}
