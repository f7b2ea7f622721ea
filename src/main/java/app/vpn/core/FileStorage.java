package app.vpn.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Text files of the SDK in one folder, by key.
 */
public class FileStorage {
    public final File dir;

    public FileStorage(File dir) {
        this.dir = dir;
    }

    public String load(String key) {
        try {
            return new String(Files.readAllBytes(new File(dir, key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
