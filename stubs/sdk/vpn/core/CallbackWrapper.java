// Stand-in for the VPN SDK's callback of an access: it keeps the outcome in its holder.
package sdk.vpn.core;

import app.vpn.core.VpnCallback;
import app.vpn.core.VpnException;

public class CallbackWrapper implements VpnCallback {
    public final ResultHolder holder;

    public CallbackWrapper(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onEvent(VpnException error) {
        holder.error = error;
        holder.done = true;
    }

    @Override
    public void complete() {
        holder.error = null;
        holder.done = true;
    }
}
