/*
 * Saves the picture behind Main_FullImage_Act's imageInfo when the dialog's confirm icon is
 * tapped. The bytes are decoded through Main_FullImage_Act.SkippingInputStream. A folder named
 * after the app must exist or be creatable on external storage before a file name under
 * AppUtils.saveDirectory is chosen and handed to the media scanner, whose callback is
 * ScanCompletedListener.
 */
package app.search;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_InstaProfile.Main_FullImage_Act;
import app.utils.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveImageListener implements View.OnClickListener {
  public final Main_FullImage_Act activity;

  public final Dialog dialog;

  public SaveImageListener(Main_FullImage_Act activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * Downloads imageInfo.avatarUrl synchronously, writes the image under AppUtils.saveDirectory, then
   * always dismisses the dialog.
   */
  @Override
  public void onClick(View v) {
    activity.getApplicationContext();
    String imageUrl = activity.imageInfo.avatarUrl;
    File file = null;
    Bitmap bitmap;
    // Download the image to save
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
      // Only HTTP 200 is decoded; any other status sets bitmap to null, and a network or decoding
      // exception reaches the catch with the same result.
      if (connection.getResponseCode() == 200) {
        InputStream inputStream = connection.getInputStream();
        connection.getContentLength();
        try {
          // decodeStream returns null when the bytes are not a decodable image, and then the write
          // below is skipped.
          bitmap = BitmapFactory.decodeStream(new Main_FullImage_Act.SkippingInputStream(inputStream));
        } finally {
          // The stream is closed in finally even when decoding throws.
          if (inputStream != null) {
            inputStream.close();
          }
        }
      } else {
        bitmap = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("dddddddddd", e.toString());
      bitmap = null;
    }
    File appDir = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
    // If appDir neither exists nor can be created, file stays null and only the log line below
    // runs.
    if (appDir.exists() || appDir.mkdirs()) {
      AppUtils.saveDirectory.mkdirs();
      // The name has millisecond resolution, so separate saves write to separate files.
      file = new File(AppUtils.saveDirectory.getPath() + File.separator + "MI_"
          + new SimpleDateFormat("ddMMyyyy_HHmmssSSS").format(new Date()) + ".jpg");
      MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, new ScanCompletedListener(activity));
    }
    if (file == null) {
      Log.d("TAG", "Error creating media file, check storage permissions: ");
    } else if (bitmap != null) {
      try {
        FileOutputStream stream = new FileOutputStream(file);
        // Bitmap.compress ignores the quality value for PNG output, so 100 changes nothing here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
        Toast.makeText(activity.getApplicationContext(), "Image Saved", Toast.LENGTH_SHORT).show();
      } catch (FileNotFoundException e) {
        Log.d("TAG", "File not found: " + e.getMessage());
      } catch (IOException e) {
        Log.d("TAG", "Error accessing file: " + e.getMessage());
      }
    }
    dialog.dismiss();
  }
}
