/*
 * Registers a callback with an OnBackInvokedDispatcher at one of two platform priorities, and
 * casts an untyped object to OnBackInvokedCallback.
 */
package app.ui;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Registers back-invoked callbacks on a dispatcher.
 */
public abstract class BackCallbackHelper {
    public static void registerDefaultCallback(OnBackInvokedDispatcher dispatcher, OnBackCallback callback) {
        // Priority 0 is PRIORITY_DEFAULT.
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static void registerOverlayCallback(OnBackInvokedDispatcher dispatcher, OnBackCallback callback) {
        // 1000000 is PRIORITY_OVERLAY, so this callback gets the back event before callbacks at
        // default priority.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static OnBackInvokedCallback asBackCallback(Object obj) {
        // Throws ClassCastException if obj does not implement OnBackInvokedCallback.
        return (OnBackInvokedCallback) obj;
    }
}
