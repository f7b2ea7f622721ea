/*
 * Holds a remote file's storage, config store and executor, and records failures for that storage.
 */
package app.vpn.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;

public final class RemoteFileHandler {

    public static final Logger log = new Logger("RemoteFileHandler");

    public final RemoteFileStorage storage;
    public final Executor executor;

    public final ConfigStore configStore;

    public RemoteFileHandler(
            RemoteFileStorage storage,
            ConfigStore configStore,
            Executor executor,
            HttpExecutor httpExecutor
    ) {
        this.storage = storage;
        this.configStore = configStore;
        this.executor = executor;
    }

    /**
     * Saves the full stack-trace text under the storage's error key in its key-value storage, then
     * logs the error.
     */
    public final void recordError(Throwable error) {
        RemoteFileStorage storage = this.storage;
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        error.printStackTrace(printWriter);
        KeyValueStorage storageProvider = storage.keyValueStorage;
        // The editor is cast to SharedPrefsStorage.Editor, so a storage whose edit returns another
        // type throws ClassCastException.
        SharedPrefsStorage.Editor editor = (SharedPrefsStorage.Editor) storageProvider.edit();
        editor.putString(storage.errorKey(), writer.toString());
        editor.apply();
        log.error(error, "");
    }
}
