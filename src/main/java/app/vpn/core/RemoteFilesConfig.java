/*
 * Gson model of remote file hashes keyed by file name. JSON without the field leaves the empty
 * map.
 */
package app.vpn.core;

import com.google.gson.annotations.SerializedName;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class RemoteFilesConfig {
    public static class Files {
        @SerializedName("hashes")
        public Map<String, String> hashes = new HashMap<>();
    }
}
