/*
 * Bundles the dependencies used when refreshing remote files: Gson for parsing, the key-value
 * storage holding project configs, a change callback, an executor, VPN settings and SDK options.
 * FileUploadTask reads gson, storage and listener from it.
 */
package app.vpn.core;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import com.google.gson.Gson;

/**
 * Remote files cache manager.
 *
 */
public class RemoteFileListener {

    public static final Logger LOG = new Logger("RemoteFileListener");

    public final KeyValueStorage storage;
    public final ChangeCallback listener;
    public final Executor executor;
    public final Gson gson;
    /**
     * The only non-final field, so the settings object can be replaced after construction.
     */
    public VpnSettings state;
    public final SdkOptions options;

    /**
     * Interface for callbacks to be invoked when selected file changed.
     */
    public interface ChangeCallback {
    }

    public RemoteFileListener(
            @NonNull final Gson gson,
            @NonNull final KeyValueStorage storage,
            @NonNull final VpnSettings state,
            final SdkOptions options,
            @NonNull final ChangeCallback listener,
            @NonNull final Executor executor
    ) {
        this.gson = gson;
        this.storage = storage;
        this.listener = listener;
        this.executor = executor;
        this.options = options;
        // Logs at debug level each time an instance is created.
        LOG.debug(null, "create");
        this.state = state;
    }

}
