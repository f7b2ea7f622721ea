/*
 * Adapter from Callback2 to a response sink: errors are passed to e, and successful data is cast
 * to CredentialsResponse and handed to q on the sink's a field.
 */
package app.vpn.core;

import unified.vpn.sdk.CredentialsContentProvider;
import unified.vpn.sdk.CredentialsResponse;

public class CredentialsCallback implements Callback2 {

    public final f.c.a.q_2 responseSink;

    public CredentialsCallback(CredentialsContentProvider contentProvider, f.c.a.q_2 responseSink) {
        this.responseSink = responseSink;
    }

    @Override
    public void onError(VpnException error) {
        responseSink.e(error);
    }

    @Override
    public void onSuccess(Object data) {
        // Data of any other type throws ClassCastException here.
        CredentialsResponse response = (CredentialsResponse) data;
        responseSink.a.q(response);
    }
}
