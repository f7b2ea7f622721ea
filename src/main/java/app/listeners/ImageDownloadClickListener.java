/*
 * Saves the status image currently shown into the activity's save directory. The handler makes
 * sure a download folder exists and skips a file that is already present. It then copies through
 * the document URI when scoped storage applies, or as a plain file copy otherwise. Finally it asks
 * the media scanner to index the new file and reports the result with a toast.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.allaro.runningstatus.AD_Activity.AD_WhatsappAct_Image;

import java.io.File;
import java.io.IOException;

import app.media.StatusFiles;
import app.utils.AppUtils;
import org.apache.commons.io.FileUtils;

public class ImageDownloadClickListener implements View.OnClickListener {
    public final AD_WhatsappAct_Image activity;

    public ImageDownloadClickListener(AD_WhatsappAct_Image activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.prepare();
        String path = this.activity.imageFile.getPath();
        // result not used
        path.substring(path.lastIndexOf("/") + 1);
        File folder = new File(this.activity.getExternalFilesDir("Download"), "StatusSaver/Whatsapp/");
        if (!folder.exists()) {
            // only the folder is created on this tap
            folder.mkdirs();
        } else if (new File(AppUtils.downloadDirectory + "/" + this.activity.imageFile.getFilename()).exists()) {
            // The existence check looks up the image's file name under AppUtils.downloadDirectory,
            // while the copies below write into activity.saveDirectory.
            Toast.makeText(this.activity, "Already Download", Toast.LENGTH_SHORT).show();
        } else {
            // With scoped storage the source is read through its DocumentFile. The copy is skipped
            // when the target already exists, and only a failed copy returns before the scan.
            if (StatusFiles.isScopedStorageAvailable()) {
                File target = new File(this.activity.saveDirectory + "/" + this.activity.imageFile.getFilename());
                if (!target.exists()) {
                    if (!StatusFiles.copyUriToFile(this.activity, this.activity.imageFile.getDocumentFile(), new File(this.activity.saveDirectory + "/" + this.activity.imageFile.getFilename()))) {
                        Toast.makeText(this.activity, "Download Failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } else {
                // Without scoped storage the raw source path is copied into saveDirectory under
                // the source file's own name.
                try {
                    // An IOException here is logged and the scan and success toast below are skipped.
                    FileUtils.copyFileToDirectory(new File(path), new File(this.activity.saveDirectory));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this.activity, "Download Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The scan path is rebuilt from saveDirectory and getFilename, so it names the copy
            // just made. The callback only logs the scanned path.
            MediaScannerConnection.scanFile(this.activity, new String[]{new File(this.activity.saveDirectory + "/" + this.activity.imageFile.getFilename()).toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String str, Uri uri) {
                    Log.e("TAG", "onScanCompleted: " + str);
                }
            });
            // This toast shows as soon as the scan is requested, without waiting for
            // onScanCompleted.
            Toast.makeText(this.activity, "Download Sucessfully", Toast.LENGTH_SHORT).show();
        }
    }
}
