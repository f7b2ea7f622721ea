/*
 * EventSender callback that ignores the result bundle and reports a "node_ping" event whose data
 * is the captured SessionInfo converted with toBundle().
 */
package app.vpn.core;

import android.os.Bundle;

public final class PingReporter implements EventSender.EventCallback {
    public final EventReporter service;
    public final SessionInfo info;

    public PingReporter(final EventReporter service, final SessionInfo info) {
        this.service = service;
        this.info = info;
    }

    @Override
    public final void onResult(final Bundle bundle) {
        this.service.report("node_ping", this.info.toBundle());
    }
}
