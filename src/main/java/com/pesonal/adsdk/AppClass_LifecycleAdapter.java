/*
 * Passes process lifecycle events to AppClass; ON_START is the only event handled, and it calls
 * onMoveToForeground.
 */
package com.pesonal.adsdk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppClass_LifecycleAdapter implements GeneratedAdapter {

    public final AppClass receiver;

    public AppClass_LifecycleAdapter(AppClass receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner,
                                   Lifecycle.Event event,
                                   boolean onAny,
                                   MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method observes ON_ANY, so the any-event pass returns at once, and the handler runs
        // only in the specific-event pass.
        if (onAny) {
            return;
        }
        // With a null logger, the handler is called without the duplicate check.
        if (event == Lifecycle.Event.ON_START) {
            // The logger keeps the handler from being called twice for the same event.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                receiver.onMoveToForeground();
            }
        }
    }
}
