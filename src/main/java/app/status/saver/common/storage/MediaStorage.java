package app.status.saver.common.storage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.media.StatusFiles;
import app.utils.AppUtils;
import app.video.util.SaveDirectory;
import lib.media.video.player.model.VideoItem;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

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
     * Copies the content at uri into the WhatsSaver folder, under the last part of its name, and
     * throws when the copy fails.
     */
    public static void saveFile(Activity activity, String uri) throws IOException {
        Uri source = Uri.parse(uri);
        if (!StatusFiles.copyUriToFile(activity, DocumentFile.fromSingleUri(activity, source), savedFile(source.getLastPathSegment()))) {
            throw new IOException("Could not copy " + uri);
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

    /**
     * Copies the file at path into the folder dir, lets the media scanner index the copy and says
     * where it went.
     */
    public static void copyToFolder(Context context, String dir, String path) {
        try {
            FileUtils.copyFileToDirectory(new File(path), new File(dir));
            File saved = new File(dir, new File(path).getName());
            MediaScannerConnection.scanFile(context, new String[]{saved.getPath()}, null, null);
            Toast.makeText(context, context.getResources().getString(R.string.saved_to) + saved.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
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
