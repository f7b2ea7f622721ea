/*
 * Immutable client identity whose two strings Gson maps to the JSON keys id and project.
 */
package app.vpn.core;

import com.google.gson.annotations.SerializedName;

/**
 * The SDK client: its id (the carrier) and project.
 */
public class ClientInfo {
    @SerializedName("id")
    private final String id;
    /**
     * The Java name differs from the JSON key project; the annotation alone decides the wire name.
     */
    @SerializedName("project")
    private final String projectId;

    public ClientInfo(String id, String projectId) {
        this.id = id;
        this.projectId = projectId;
    }

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }
}
