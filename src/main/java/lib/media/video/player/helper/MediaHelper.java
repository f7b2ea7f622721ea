package lib.media.video.player.helper;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.text.format.Formatter;

import androidx.core.content.FileProvider;

import app.utils.AppUtils;
import lib.media.video.player.model.VideoFolder;
import lib.media.video.player.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Reads the device's videos from the media store (all of them, or grouped by folder), formats
 * their values for display, and shares a video file.
 */
public class MediaHelper {

    public final Context context;

    public MediaHelper(Context context) {
        this.context = context;
    }

    /**
     * Every video, newest first.
     */
    public List<VideoItem> getVideos() {
        ArrayList<VideoItem> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "title", "_display_name", "_data", "date_modified", "duration", "resolution", "_size", "mime_type"},
                null, null, "date_modified DESC");
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            VideoItem item = new VideoItem();
            item.id = cursor.getString(0);
            item.title = cursor.getString(1);
            item.displayName = cursor.getString(2);
            item.name = item.displayName;
            item.path = cursor.getString(3);
            item.dateModified = formatDate(cursor.getString(4));
            item.date = item.dateModified;
            item.duration = formatDuration(cursor.getString(5));
            item.resolution = cursor.getString(6);
            item.size = formatSize(cursor.getString(7));
            item.mimeType = cursor.getString(8);
            list.add(item);
        }
        cursor.close();
        return list;
    }

    public List<VideoItem> getTimelineItems() {
        return getVideos();
    }

    /**
     * One entry per bucket that holds videos, in the order the buckets are first met.
     */
    public ArrayList<VideoFolder> getFolders() {
        LinkedHashMap<String, VideoFolder> folders = new LinkedHashMap<>();
        LinkedHashMap<String, long[]> totals = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"bucket_id", "bucket_display_name", "_size"}, null, null, "date_modified DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucket = cursor.getString(0);
                VideoFolder folder = folders.get(bucket);
                if (folder == null) {
                    folder = new VideoFolder();
                    folder.bucket = bucket;
                    folder.name = cursor.getString(1);
                    folders.put(bucket, folder);
                    totals.put(bucket, new long[2]);
                }
                long[] total = totals.get(bucket);
                total[0]++;
                total[1] += cursor.getLong(2);
            }
            cursor.close();
        }
        for (VideoFolder folder : folders.values()) {
            long[] total = totals.get(folder.bucket);
            folder.count = String.valueOf(total[0]);
            folder.size = formatSize(String.valueOf(total[1]));
        }
        return new ArrayList<>(folders.values());
    }

    /**
     * Seconds since the epoch, as the media store keeps date_modified, to the device's date format.
     */
    public String formatDate(String seconds) {
        if (seconds == null) {
            return "";
        }
        return DateFormat.getDateFormat(context).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * Bytes to a size such as "12.34 MB".
     */
    public String formatSize(String bytes) {
        if (bytes == null) {
            return "";
        }
        return Formatter.formatFileSize(context, Long.parseLong(bytes));
    }

    /**
     * Milliseconds to "m:ss", or "h:mm:ss" from one hour.
     */
    public static String formatDuration(String millis) {
        if (millis == null) {
            return "";
        }
        long seconds = Long.parseLong(millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static void shareVideo(Context context, String mimeType, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, AppUtils.AUTHORITY, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share video"));
    }

    public static void shareMedia(Context context, String title, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, AppUtils.AUTHORITY, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share video"));
    }
}
