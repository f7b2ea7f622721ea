package com.allaro.runningstatus.AD_wa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.apache.commons.io.FileUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

import app.ads.AdTestSupport;
import app.media.StatusFiles;
import app.status.ui.StatusListFragment;
import app.status.ui.StatusVideoGridFragment;
import app.video.util.SaveDirectory;

/**
 * The WhatsApp status folder the tests make (two images, two videos, a .nomedia; by name the
 * oldest comes first), a stand-in for the system's external storage documents provider whose tree
 * the folder picker grants (its documents are the files of external storage, "primary:path"), and
 * the steps the tests share.
 */
public class StatusFolder extends ContentProvider {

    static final String AUTHORITY = "com.android.externalstorage.documents";
    static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    /** The status folder of older WhatsApp versions, at the storage root. */
    static final String LEGACY = "WhatsApp/Media/.Statuses";
    /** The status files, oldest first. */
    static final String[] NAMES = {"b1d2f3a4c5e6photo1.jpg", "b1d2f3a4c5e6clip1.mp4", "b1d2f3a4c5e6photo2.jpg", "b1d2f3a4c5e6clip2.mp4", ".nomedia"};

    /** A one-pixel PNG: the status images are real pictures, so a viewer that loads one shows it. */
    static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * A fresh start for a test: no ads, no grant, and an empty external storage. The app's statics
     * keep the storage root of the first test that loaded them, so every test uses that root.
     */
    static void reset() throws IOException {
        AdTestSupport.reset();
        File root = StatusFiles.legacyStatusDir.getParentFile().getParentFile().getParentFile();
        FileUtils.deleteDirectory(root);
        root.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        SaveDirectory.directory = new File(root, "Download/WhatsSaver");
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Robolectric.setupContentProvider(StatusFolder.class, AUTHORITY);
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("emulated;0", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
    }

    /** Makes the status files in the folder at path under external storage; returns the folder. */
    static File make(String path) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), path);
        folder.mkdirs();
        for (int i = 0; i < NAMES.length; i++) {
            File file = new File(folder, NAMES[i]);
            byte[] bytes = NAMES[i].endsWith(".jpg") ? PICTURE : NAMES[i].getBytes(StandardCharsets.UTF_8);
            Files.write(file.toPath(), bytes);
            file.setLastModified(1_000_000L * (i + 1));
            // The provider's content, as the resolver reads it
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    DocumentsContract.buildDocumentUriUsingTree(tree(path), "primary:" + path + "/" + NAMES[i]), () -> new ByteArrayInputStream(bytes));
        }
        return folder;
    }

    /** The tree URI the picker hands back for that folder. */
    static Uri tree(String path) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + path);
    }

    /** Opens the recent statuses, the folder at path granted through the picker before. */
    static AD_RecentStatusActivity granted(String path) {
        RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0).edit().putString("whatsapp", tree(path).toString()).apply();
        return Robolectric.buildActivity(AD_RecentStatusActivity.class).setup().get();
    }

    /** The tab of the recent statuses at index. */
    static RecyclerView tab(AD_RecentStatusActivity activity, int index) {
        Fragment tab = ((AD_RecentStatusActivity.RecentStatusPagerAdapter) activity.viewPager.getAdapter()).fragments.get(index);
        return index == 0 ? ((StatusListFragment) tab).recyclerView : ((StatusVideoGridFragment) tab).recyclerView;
    }

    /** The fragment of that type the activity holds. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs body with Build.VERSION.SDK_INT at sdk. */
    static void atSdk(int sdk, ThrowingRunnable body) throws Exception {
        int real = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        try {
            body.run();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", real);
        }
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** Idles the main looper and returns the screen activity started last, or null. */
    static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper (and so the app's background tasks' results) until condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays the list out and clicks the row at position, or its view of that id (0: the row). */
    static void click(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File file(Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        File file = file(uri);
        File[] files = uri.getLastPathSegment().equals("children") ? file.listFiles() : file.exists() ? new File[]{file} : new File[0];
        Arrays.sort(files);
        for (File each : files) {
            boolean folder = each.isDirectory();
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case Document.COLUMN_DOCUMENT_ID:
                        row[i] = "primary:" + Environment.getExternalStorageDirectory().toPath().relativize(each.toPath());
                        break;
                    case Document.COLUMN_MIME_TYPE:
                        row[i] = folder ? Document.MIME_TYPE_DIR : "application/octet-stream";
                        break;
                    case Document.COLUMN_FLAGS:
                        row[i] = folder ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE;
                        break;
                    case Document.COLUMN_LAST_MODIFIED:
                        row[i] = each.lastModified();
                        break;
                    case Document.COLUMN_DISPLAY_NAME:
                        row[i] = each.getName();
                        break;
                    default:
                        row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
