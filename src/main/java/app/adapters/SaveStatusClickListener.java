/*
 * Saves one WhatsApp status MediaItem into adapter.folderPath when its view is tapped. If a file
 * with the same name already exists in AppUtils.whatsappDownloadPath, it stops with a toast.
 * Otherwise it copies through the DocumentFile when scoped storage applies, or with Commons IO
 * when it does not. It then asks the media scanner to index the result and shows a success toast.
 * A failed copy shows a failure toast and returns before the scan.
 */
package app.adapters;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.media.StatusFiles;
import app.media.model.MediaItem;
import app.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import org.apache.commons.io.FileUtils;

public class SaveStatusClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final MediaItem file;

    public SaveStatusClickListener(StatusAdapter adapter, MediaItem file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        AppUtils.createFolders();
        String path = file.getPath();
        path.substring(path.lastIndexOf("/") + 1);
        File destDir = new File(adapter.context.getExternalFilesDir("Download"), "StatusSaver/Whatsapp/");

        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // Only the file name is compared, so any existing file with that name in
        // whatsappDownloadPath counts as already saved.
        if (new File(AppUtils.whatsappDownloadPath + "/" + file.getFilename()).exists()) {
            Toast.makeText(adapter.context, "Already Download", Toast.LENGTH_SHORT).show();
        } else {
            if (StatusFiles.isScopedStorageAvailable()) {
                // If the target already exists in folderPath, the copy is skipped, yet the scan
                // and success toast below still run.
                if (!new File(adapter.folderPath + "/" + file.getFilename()).exists()) {
                    if (!StatusFiles.copyUriToFile(adapter.context, file.getDocumentFile(), new File(adapter.folderPath + "/" + file.getFilename()))) {
                        Toast.makeText(adapter.context, "Download Failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } else {
                try {
                    // Keeps the source file's name inside folderPath and throws IOException if the
                    // copy fails.
                    FileUtils.copyFileToDirectory(new File(path), new File(adapter.folderPath));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(adapter.context, "Download Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Scanning the copied file lets gallery apps see it. The callback only logs the
            // scanned path.
            MediaScannerConnection.scanFile(adapter.context, new String[]{new File(adapter.folderPath + "/" + file.getFilename()).toString()},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.e("TAG", "onScanCompleted: " + path);
                        }
                    });
            Toast.makeText(adapter.context, "Download Sucessfully", Toast.LENGTH_SHORT).show();
        }
    }
}
