package app.status.saver.common.storage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.utils.AppUtils;
import app.video.util.SaveDirectory;
import lib.media.video.player.model.VideoItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Storage helpers of the status saver and the player: saving a status given by its content uri
 * into the WhatsSaver folder, the storage permission, the network check, and a video's
 * properties.
 */
public final class MediaStorage {

    private MediaStorage() {
    }

    public static boolean isOnline(Context context) {
        return new AppUtils(context).isNetworkAvailable();
    }

    /**
     * True when storage may be read and written; otherwise asks for it with the given request
     * code and returns false.
     */
    public static boolean requestStoragePermission(Activity activity, int requestCode) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Creates the WhatsSaver folder.
     */
    public static void prepare() {
        SaveDirectory.directory.mkdirs();
    }

    public static void prepareSave() {
        prepare();
    }

    /**
     * Copies the content at uri into the WhatsSaver folder, under the last part of its name.
     */
    public static void saveFile(Activity activity, String uri) throws IOException {
        Uri source = Uri.parse(uri);
        InputStream input = activity.getContentResolver().openInputStream(source);
        OutputStream output = new FileOutputStream(savedFile(source.getLastPathSegment()));
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
        } finally {
            output.close();
            input.close();
        }
    }

    public static void saveFromUri(Activity activity, String uri) throws IOException {
        saveFile(activity, uri);
    }

    /**
     * Lets the media scanner index the saved file of that title.
     */
    public static void finishSave(Activity activity, String title) {
        MediaScannerConnection.scanFile(activity, new String[]{savedFile(title).getPath()}, null, null);
    }

    public static void notifySaved(Activity activity, String title) {
        finishSave(activity, title);
    }

    /**
     * A status name may hold its folders ("primary:.../.Statuses/x.jpg"); only the file name is
     * kept.
     */
    public static File savedFile(String name) {
        return new File(SaveDirectory.directory, name.substring(name.lastIndexOf('/') + 1));
    }

    public static void showProperties(Context context, VideoItem video) {
        new AlertDialog.Builder(context)
                .setTitle("Properties")
                .setMessage("Name: " + video.name + "\nPath: " + video.path + "\nSize: " + video.size
                        + "\nDuration: " + video.duration + "\nResolution: " + video.resolution + "\nDate: " + video.date)
                .setPositiveButton("OK", null)
                .show();
    }
}
