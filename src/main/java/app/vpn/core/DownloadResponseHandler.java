/*
 * Continuation for a remote file download. It logs the outcome under the storage's name, hands a
 * downloaded file to the storage together with the loader callback, and records any failure
 * through RemoteFileHandler.
 */
package app.vpn.core;

import java.io.File;
import java.util.Objects;

public final class DownloadResponseHandler implements f.c.a.i_2 {

    public final RemoteFileHandler fileHandler;
    public final RemoteFileLoader.Callback callback;

    public DownloadResponseHandler(RemoteFileHandler fileHandler, RemoteFileLoader.Callback callback) {
        this.fileHandler = fileHandler;
        this.callback = callback;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        RemoteFileHandler fileHandler = this.fileHandler;
        RemoteFileLoader.Callback callback = this.callback;
        // When n() is true, the task's j() value is logged and recorded as the error, and no file
        // is read.
        if (task.n()) {
            RemoteFileHandler.log.debug(null, "Got response for: %s error: %s", fileHandler.storage.name, task.j());
            fileHandler.recordError(task.j());
        } else {
            // requireNonNull turns a missing result into a NullPointerException rather than
            // passing a null file on.
            File file = (File) Objects.requireNonNull(task.k());
            RemoteFileHandler.log.debug(null, "Got response for: %s length: %d", fileHandler.storage.name, file.length());
            try {
                fileHandler.storage.handleFile(file, callback);
            } catch (Throwable e) {
                RemoteFileHandler.log.error(e, "");
                fileHandler.recordError(e);
            }
        }
        return null;
    }
}
