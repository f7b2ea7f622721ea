/*
 * Scan callback handed to MediaScannerConnection.scanFile; the constructor keeps no reference to
 * the activity, and a finished scan does nothing.
 */
package app.search;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.allaro.runningstatus.AD_InstaProfile.Main_FullImage_Act;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
  public ScanCompletedListener(Main_FullImage_Act activity) {
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
  }
}
