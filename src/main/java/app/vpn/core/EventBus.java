/*
 * Passes Parcelable objects between components as package-local broadcasts. broadcast wraps the
 * object in an intent with the action "<package>.events.actions" under the key extra:object, and
 * setPackage limits delivery to this app. The constructor registers an EventReceiver for the same
 * action. Each received intent is wrapped in a ReceivedEventTask and passed to f.c.a.k_2.c.
 * subscribe adds listeners to the shared receivers list and returns an EventSubscription for them.
 */
package app.vpn.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Facility for translating {@link android.os.Parcelable} object from one process to another.
 */
public class EventBus {

    public final Context context;
    public final List<ResultListener> receivers;


    public interface Subscription {

    }

    public EventBus(Context context) {
        this.context = context;
        receivers = new ArrayList<>();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(String.format("%s.events.actions", context.getPackageName()));
        // From API 33 the registration takes an export flag; RECEIVER_NOT_EXPORTED lets only
        // broadcasts from this app reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new EventReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new EventReceiver(), intentFilter);
        }
    }

    public void broadcast(Parcelable parcelable) {
        final String action = String.format("%s.events.actions", context.getPackageName());
        final Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("extra:object", parcelable);
        context.sendBroadcast(intent);
    }

    /**
     * @param listener listener to add; it is kept until the subscription removes it.
     */
    public Subscription subscribe(final ResultListener listener) {
        // Adds take the list's own monitor, so concurrent subscribe calls cannot corrupt the
        // ArrayList.
        synchronized (receivers) {
            receivers.add(listener);
        }
        return new EventSubscription(this, listener);
    }

    public class EventReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, final Intent intent) {
            f.c.a.k_2.c(new ReceivedEventTask(EventBus.this, intent));
        }
    }
}
