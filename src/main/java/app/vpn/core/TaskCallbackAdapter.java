package app.vpn.core;

/**
 * Exposes the callback's outcome through a task source.
 */
public class TaskCallbackAdapter implements VpnCallback {
    public final lib.tasks.core.TaskSource<Void> task = new lib.tasks.core.TaskSource<>();

    @Override
    public void onEvent(UnifiedSDKEvent unifiedSDKEvent) {
        // Any SDK event is treated as failure and becomes the task's error.
        task.setError(unifiedSDKEvent);
    }

    @Override
    public void complete() {
        task.setResult(null);
    }
}
