package app.vpn.core;

import java.io.File;

/**
 * Where a remote file is kept; the last error of its download is stored beside it.
 */
public class RemoteFileStorage {
    public final String name;
    public final KeyValueStorage keyValueStorage;

    public RemoteFileStorage(String name, KeyValueStorage keyValueStorage) {
        this.name = name;
        this.keyValueStorage = keyValueStorage;
    }

    public String errorKey() {
        return "remote:file:error:" + name;
    }

    public void handleFile(File file, RemoteFileLoader.Callback callback) {
        keyValueStorage.edit().putString("remote:file:path:" + name, file.getAbsolutePath()).apply();
    }
}
