/*
 * Sends a "cancel_credentials" call to the credentials content provider through the client's
 * ContentResolver, with a null argument and an empty Bundle.
 */
package app.vpn.core;

import android.os.Bundle;

import unified.vpn.sdk.CredentialsContentProvider;

public final class CancelCredentialsRunnable implements Runnable {
    public final CredentialsClient owner;

    @Override
    public final void run() {
        CredentialsClient client = owner;
        // ContentResolver.call is synchronous, and whatever Bundle the provider returns is
        // discarded.
        client.context.getContentResolver().call(CredentialsContentProvider.buildUri(client.context), "cancel_credentials", null, Bundle.EMPTY);
    }

    public CancelCredentialsRunnable(CredentialsClient client) {
        this.owner = client;
    }
}
