package app.vpn.core;

/**
 * Exposes the callback's outcome through a task source.
 */
public class TaskCallbackAdapter implements VpnCallback {
    public final f.c.a.q_2<Void> task = new f.c.a.q_2<>();

    @Override
    public void onEvent(VpnException unifiedSDKEvent) {
        // Any SDK event is treated as failure and becomes the task's error.
        task.setError(unifiedSDKEvent);
    }

    @Override
    public void complete() {
        task.setResult(null);
    }
}
