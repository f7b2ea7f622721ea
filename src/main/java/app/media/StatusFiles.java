/*
 * Holds fixed status-folder paths under external storage, a byte copy from a DocumentFile's
 * content Uri into a local file, and an Android version check. The paths are plain File objects,
 * and nothing here creates or checks the folders. The version check tells callers whether the
 * platform is at API 30 or above.
 */
package app.media;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.documentfile.provider.DocumentFile;

public class StatusFiles {



    public static final File legacyStatusDir =
            new File(
                    Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    /**
     * Same status folder, placed under the app-specific media area of shared storage.
     */
    public static final File scopedStatusDir =
            new File(
                    Environment.getExternalStorageDirectory(),
                    "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");


    static {
        new File(Environment.getExternalStorageDirectory(), "WhatsApp Business/Media/.Statuses");
        new File(
                Environment.getExternalStorageDirectory(),
                "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
    }


    /**
     * Copies the content at request.getUri() into dest and returns false on any IOException. True means
     * both streams were closed after the copy.
     */
    public static boolean copyUriToFile(Context context, DocumentFile request, File dest) {
        // Holds each read's byte count; the loop ends when read returns -1 at end of stream. read
        // never returns 0 here because the buffer is not empty.
        int byteBuff;
        try (InputStream input = context.getContentResolver().openInputStream(request.getUri());
             OutputStream output = new FileOutputStream(dest)) {
            // Copies in 1024-byte steps: a 3000-byte source is written as 1024, 1024 and then 952
            // bytes.
            byte[] buffer = new byte[1024];
            while ((byteBuff = input.read(buffer)) > 0) {
                output.write(buffer, 0, byteBuff);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    public static boolean isScopedStorageAvailable() {
        // Build.VERSION_CODES.R is API level 30, Android 11, so this is true on Android 11 and
        // later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

}
