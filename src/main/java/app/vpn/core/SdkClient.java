/*
 * Client info built unchanged from an id and a project id.
 */
package app.vpn.core;

public class SdkClient extends ClientInfo {
    public SdkClient(String id, String projectId) {
        super(id, projectId);
    }
}
