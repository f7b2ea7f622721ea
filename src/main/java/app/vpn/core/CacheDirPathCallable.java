/*
 * Resolves a file under the app cache directory through Logger.fileStore and returns its absolute
 * path, or an empty string when getFile yields null.
 */
package app.vpn.core;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Callable;

public final class CacheDirPathCallable implements Callable {
    public final ControllerRef holder;

    @Override
    public final Object call() {
        // The context is read through the holder's controller each time call runs, not at
        // construction.
        VpnController controller = holder.controller;
        Context context = controller.context;

        File cacheDir = context.getCacheDir();
        File file = Logger.fileStore.getFile(cacheDir);
        // Empty string when no file could be resolved
        return file != null ? file.getAbsolutePath() : "";
    }

    public CacheDirPathCallable(ControllerRef holder) {
        this.holder = holder;
    }
}
