/*
 * Records each activity's latest lifecycle state from the Application callbacks, and answers
 * lookups through a.
 */
package app.ads.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Follows the lifecycle state of the app's activities once registered with the Application.
 */
public class ActivityStateMonitor implements Application.ActivityLifecycleCallbacks {

    public enum ActivityState {
        UNKNOWN, CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
    }

    /**
     * Weak keys let an activity be dropped once nothing else refers to it; a then returns UNKNOWN
     * for it.
     */
    private final Map<Activity, ActivityState> states = new WeakHashMap<>();

    /** The state of the activity, UNKNOWN for one never seen. */
    public synchronized ActivityState a(Activity activity) {
        ActivityState state = states.get(activity);
        return state == null ? ActivityState.UNKNOWN : state;
    }

    /**
     * synchronized, like a, because WeakHashMap is not; lookups may come from threads other than
     * the callbacks'.
     */
    private synchronized void set(Activity activity, ActivityState state) {
        states.put(activity, state);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        set(activity, ActivityState.CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        set(activity, ActivityState.STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        set(activity, ActivityState.RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        set(activity, ActivityState.PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        set(activity, ActivityState.STOPPED);
    }

    /**
     * Saving state leaves the recorded state unchanged.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        set(activity, ActivityState.DESTROYED);
    }
}
