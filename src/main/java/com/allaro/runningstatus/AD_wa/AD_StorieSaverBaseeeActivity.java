/*
 * Shares and saves status files. The public share and copy entry points all pass to two helpers.
 * share builds one ACTION_SEND intent through the FileProvider, optionally bound to one package.
 * copy puts the file in the save folder, has it scanned, and reports the result in a toast.
 */
package com.allaro.runningstatus.AD_wa;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.utils.AppUtils;
import app.video.util.SaveDirectory;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import org.apache.commons.io.FileUtils;

/**
 * Base of the status viewers: shares a status file (to any app or to WhatsApp) and copies it
 * into the saved-status folder, SaveDirectory.directory.
 */
public class AD_StorieSaverBaseeeActivity extends AppCompatActivity {

    public void shareFile(File file) {
        // shareFile and shareImage take the same path: with no package given, every app that
        // accepts the type is offered.
        share(file, null);
    }

    public void shareImage(File file) {
        share(file, null);
    }

    public void shareToWhatsApp(String path) {
        try {
            // This throws NameNotFoundException when WhatsApp is not installed, and the toast then
            // takes the place of the share.
            getPackageManager().getApplicationInfo("com.whatsapp", 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, getString(R.string.install_app_first), Toast.LENGTH_SHORT).show();
            return;
        }
        share(new File(path), "com.whatsapp");
    }

    public void copyFile(String path) {
        copy(path);
    }

    public void copyImage(String path) {
        copy(path);
    }

    /**
     * Sends the file through the FileProvider; a package name limits the choice to that app.
     */
    public void share(File file, String packageName) {
        Uri uri = FileProvider.getUriForFile(this, AppUtils.AUTHORITY, file);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type == null ? "*/*" : type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.whatsapp_share));
        // The receiving app needs this grant to read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Copies the file into SaveDirectory.directory and has the media store scan the copy.
     */
    public void copy(String path) {
        File source = new File(path);
        // copyFileToDirectory keeps the source's name, so this is the copy's path before the copy
        // exists.
        File copied = new File(SaveDirectory.directory, source.getName());
        try {
            FileUtils.copyFileToDirectory(source, SaveDirectory.directory);
        } catch (IOException e) {
            // On failure the message is shown, and no scan or saved toast follows.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{copied.getPath()}, null, null);
        Toast.makeText(this, getString(R.string.saved_to) + copied.getPath(), Toast.LENGTH_SHORT).show();
    }
}
