/*
 * Holds a remote VPN control service obtained through a ServiceConnection and runs callbacks
 * against it. ServiceConnectionImpl turns the binder into T, either the in-process
 * IVpnControlService or a Stub.Proxy around the binder. It stores the service in serviceHolder and
 * runs connectCallback. On disconnect it runs disconnectCallback and then drops the holder.
 * withService runs a callback only while a holder exists and yields a non-null service, and it
 * logs any exception the callback throws.
 */
package app.vpn.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public class RemoteServiceSource<T> {

    public interface Listener<T> {
    }

    public final ServiceCallback<T> disconnectCallback;
    public final ServiceCallback<T> connectCallback;
    public final Listener<T> listener;

    public final Logger log = new Logger("RemoteServiceSource");

    public f.c.a.q_2<T> serviceHolder;

    public RemoteServiceSource<T>.ServiceConnectionImpl connection;

    public static final class Builder<T> {
        public ServiceCallback<T> disconnectCallback;
        /**
         * The chained assignment sets both callbacks to NoOpCallback.INSTANCE unless the caller
         * replaces them.
         */
        public ServiceCallback<T> connectCallback = disconnectCallback = NoOpCallback.INSTANCE;
        public final Listener<T> listener;

        public Builder(Listener<T> listener) {
            this.listener = listener;
        }
    }

    public RemoteServiceSource(Builder<T> builder) {
        disconnectCallback = builder.disconnectCallback;
        connectCallback = builder.connectCallback;
        listener = builder.listener;
    }

    public void withService(ServiceCallback<T> callback) {
        if (serviceHolder == null) {
            return;
        }
        T service = serviceHolder.a.k();
        if (service != null) {
            try {
                callback.call(service);
            } catch (Exception e) {
                log.error(e, "doIfServiceAvailable");
            }
        }
    }

    public class ServiceConnectionImpl implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName className,
                                       final IBinder binder) {
            // Events from a connection object other than the current connection field, or arriving
            // when no holder exists, are dropped, so a stale binding cannot replace the current
            // service.
            if (connection != this || serviceHolder == null) {
                return;
            }
            T controlService = null;
            if (binder == null) {
                controlService = null;
            } else {
                // queryLocalInterface finds a local object only when the binder lives in this
                // process; otherwise calls go through the proxy.
                IInterface queryLocalInterface = binder.queryLocalInterface("unified.vpn.sdk.IVpnControlService");
                if (queryLocalInterface != null && queryLocalInterface instanceof IVpnControlService) {
                    controlService = (T) queryLocalInterface;
                } else {
                    controlService = (T) new IVpnControlService.Stub.Proxy(binder);
                }
            }
            // When f returns false for the service, a new holder is created and given the service
            // through c.
            if (!serviceHolder.f(controlService)) {
                serviceHolder = new f.c.a.q_2<>();
                serviceHolder.c(controlService);
            }
            withService(connectCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            if (connection != this || serviceHolder == null) {
                return;
            }
            // The disconnect callback runs while the service is still in the holder; only after
            // that is d called and the field cleared.
            withService(disconnectCallback);
            serviceHolder.d();
            serviceHolder = null;
        }
    }
}
