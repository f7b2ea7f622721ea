/*
 * Callable that returns true only when the stored long equals 1; a missing key defaults to 1, so
 * by default it returns true.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class ReconnectFlagReader implements Callable {
    public final SdkSettings settings;

    public ReconnectFlagReader(SdkSettings settings) {
        this.settings = settings;
    }

    @Override
    public final Object call() {
        return Boolean.valueOf(this.settings.prefs.getLong("sdk:config:extra:reconnect", 1L) == 1L);
    }
}
