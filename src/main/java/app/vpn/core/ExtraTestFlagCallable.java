/*
 * Returns whether the stored "sdk:config:extra:test" value equals 1. A missing key reads as 0, so
 * the result is false.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class ExtraTestFlagCallable implements Callable {
    public final SdkConfigSource holder;

    @Override
    public final Object call() {
        long value = holder.storage.getLong("sdk:config:extra:test", 0L);
        return (value == 1L);
    }

    public ExtraTestFlagCallable(SdkConfigSource holder) {
        this.holder = holder;
    }
}
