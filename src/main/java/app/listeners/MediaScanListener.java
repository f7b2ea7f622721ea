/*
 * Scan-completion callback whose onScanCompleted ignores the path and Uri it receives, so a
 * finished media scan triggers no further work.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.allaro.runningstatus.AD_Activity.AD_MyPhotoCreation.PhotoAdapter;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(PhotoAdapter photoAdapter) {
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
