/*
 * Reads a project's stored config text from key-value storage, under a key built from the project
 * id.
 */
package app.vpn.core;

import android.text.TextUtils;

import com.google.gson.Gson;

public class ProjectConfigReader {
    public final Gson gson;
    public final KeyValueStorage storage;
    public final String projectId;

    public ProjectConfigReader(Gson gson, KeyValueStorage storage, String projectId) {
        this.gson = gson;
        this.storage = storage;
        this.projectId = projectId;
    }

    public StoredConfig read() {
        String content = storage.getString("sdk:config:project:" + projectId, "");
        // A missing entry and an empty entry both give null, so callers must check the result
        // before use.
        return TextUtils.isEmpty(content) ? null : new StoredConfig(content);
    }
}
