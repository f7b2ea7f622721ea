/*
 * Holds a single SdkClient and returns that same reference from getClient.
 */
package app.vpn.core;

public class ClientSource {
    public final SdkClient client;

    public ClientSource(SdkClient client) {
        this.client = client;
    }

    public SdkClient getClient() {
        return client;
    }
}
