package app.vpn.core;

/**
 * The partner API client of one SDK client (project) id.
 */
public class ApiClient {
    public final String id;

    public ApiClient(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
