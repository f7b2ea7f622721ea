/*
 * Sends a named event over a remote channel and relays the reply. sendEvent packs the properties
 * bundle, name and transport under fixed keys and sends them with code 256. The stub's onResult
 * passes the reply bundle to the caller's callback.
 */
package app.vpn.core;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class EventSender {
    public static Map<String, EventSender> registry = new HashMap<>();
    public final Executor executor;
    public final RemoteChannel service;

    public EventSender(String name, RemoteChannel s, Executor executor) {
        this.executor = executor;
        this.service = s;
    }

    public void sendEvent(String event, Bundle options, String transport, EventCallback callback) {
        Bundle eventBundle = new Bundle();
        eventBundle.putBundle("arg:event:props", options);
        eventBundle.putString("arg:event:name", event);
        eventBundle.putString("arg:event:transport", transport);
        this.service.send(256, eventBundle, new RemoteCallback.Stub() {
            @Override
            public void onResult(Bundle bundle) throws RemoteException {
                // The callback is captured from the method parameter. A null callback throws only
                // when the reply arrives, not when sending.
                callback.onResult(bundle);
            }
        });
    }

    public interface EventCallback {
        void onResult(Bundle result);
    }
}
