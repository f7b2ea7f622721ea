/*
 * Copies a raw resource stream into memory in 4096-byte chunks, then decodes the bytes as UTF-8.
 */
package app.vpn.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the app's raw resources as text.
 */
public class ResourceReader {
    public final Context context;

    public ResourceReader(Context context) {
        this.context = context;
    }

    public String read(int resourceId) throws IOException {
        // try-with-resources closes the stream even when reading throws.
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop stops when read returns -1 at end of stream. An empty resource gives "".
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
