/*
 * Casts each value to VpnMessage and passes it to the dispatcher's messageCallback. The field is
 * read at call time, so a callback set later is used, and with none set the value is dropped.
 */
package app.vpn.core;

public final class DelegatingCallback implements ValueCallback {
    public final MessageDispatcher dispatcher;

    public DelegatingCallback(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onValue(Object obj) throws Exception {
        MessageDispatcher dispatcher = this.dispatcher;
        VpnMessage message = (VpnMessage) obj;
        ValueCallback<VpnMessage> callback = dispatcher.messageCallback;
        if (callback != null) {
            callback.onValue(message);
        }
    }
}
