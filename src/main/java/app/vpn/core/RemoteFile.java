/*
 * Builds the storage keys for one project file, and reads the file's saved local path and its
 * expected hash.
 */
package app.vpn.core;

/**
 * A file of a project that the SDK keeps in sync with the backend.
 */
public class RemoteFile {
    public final KeyValueStorage prefs;
    public final String projectId;
    public final String name;
    public final FileHandler handler;

    public RemoteFile(KeyValueStorage prefs, String projectId, String name, FileHandler handler) {
        this.prefs = prefs;
        this.projectId = projectId;
        this.name = name;
        this.handler = handler;
    }

    public RemoteFile(KeyValueStorage prefs, String projectId, String name) {
        // Without a handler, the file's handler field is null.
        this(prefs, projectId, name, null);
    }

    public String getPrefsKey() {
        // For project p1 and file f the key is remote:file:hash:p1:f.
        return "remote:file:hash:" + projectId + ":" + name;
    }

    public String getLocalPath() {
        // Returns "" when no path was saved for this project and name.
        return prefs.getString("remote:file:path:" + projectId + ":" + name, "");
    }

    public String getHash(RemoteFilesConfig.Files files) {
        // Null when the hash map has no entry for this name.
        return files.hashes.get(name);
    }
}
