package app.video.util;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Media scan listener, in case for media scanner update
 */
public class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

    /**
     * Only logs the path of each completed scan; the resulting content Uri is not used.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("path: ", path);
    }

    @Override
    public void onMediaScannerConnected() {

    }
}
