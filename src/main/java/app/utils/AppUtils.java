package app.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.allaro.runningstatus.AD_MainApplication;

import java.io.File;

/**
 * The app's download helpers: the StatusSaver folders under the app's external Download
 * directory (the folders the history tabs and the gallery read), downloads into them through
 * DownloadManager, toasts, one progress dialog, sharing and opening a file through the
 * FileProvider, and opening another app or its store page.
 */
public class AppUtils {

    public static final String AUTHORITY = "down.load.downloader.allvideo.fileprovider";

    /**
     * Sub-paths under the app's external Download directory, as downloadFile takes them.
     */
    public static final String defaultFolder = "/StatusSaver/Instagram/";
    public static final String instaDownloadDir = defaultFolder;
    public static final String saveDir = "/StatusSaver/Twitter/";

    /**
     * The same folders as files. Every WhatsApp name is the Whatsapp folder, every Instagram name
     * the Instagram folder.
     */
    public static File baseFolder, baseDirectory, downloadPath, downloadDirectory, whatsappDownloadPath, whatsappDir, sharedDirectory;
    public static File instaFolder, downloadDir, storyDir, instaDownloadPath, saveDirectory;
    public static File fbFolder;
    public static File twitterDir;

    public static ProgressDialog progressDialog;
    public static Activity progressActivity;

    public final Context context;

    static {
        setFolders();
    }

    public AppUtils(Context context) {
        this.context = context;
    }

    /**
     * StatusSaver in the app's external Download directory, where DownloadManager puts the files
     * (Android/data/down.load.downloader.allvideo/files/Download/StatusSaver, as the gallery reads
     * it, before the application has started).
     */
    public static void setFolders() {
        Context app = AD_MainApplication.appContext;
        File root = app != null ? new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "StatusSaver")
                : new File(Environment.getExternalStorageDirectory(), "Android/data/down.load.downloader.allvideo/files/" + Environment.DIRECTORY_DOWNLOADS + "/StatusSaver");
        whatsappDir = new File(root, "Whatsapp");
        baseFolder = baseDirectory = downloadPath = downloadDirectory = whatsappDownloadPath = sharedDirectory = whatsappDir;
        instaFolder = new File(root, "Instagram");
        downloadDir = storyDir = instaDownloadPath = saveDirectory = instaFolder;
        fbFolder = new File(root, "Facebook");
        twitterDir = new File(root, "Twitter");
    }

    /**
     * Creates the StatusSaver folders.
     */
    public static void init() {
        setFolders();
        whatsappDir.mkdirs();
        instaFolder.mkdirs();
        fbFolder.mkdirs();
        twitterDir.mkdirs();
    }

    public static void prepare() {
        init();
    }

    public static void prepareStorage() {
        init();
    }

    public static void createFolders() {
        init();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /**
     * Downloads url into the sub-path folder (e.g. "/StatusSaver/Facebook/") of the app's external
     * Download directory, under the given file name.
     */
    public static void downloadFile(String url, String folder, Context context, String name) {
        DownloadManager.Request request = newRequest(url, name);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, folder + name);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * Downloads url into the given folder under the given file name.
     */
    public static void downloadFile(String url, File folder, Context context, String name) {
        folder.mkdirs();
        DownloadManager.Request request = newRequest(url, name);
        request.setDestinationUri(Uri.fromFile(new File(folder, name)));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static void download(String url, String folder, Context context, String name) {
        downloadFile(url, folder, context, name);
    }

    public static DownloadManager.Request newRequest(String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return request;
    }

    /**
     * One progress dialog at a time: showing a new one closes the old.
     */
    public static void showProgress(Context context) {
        dismissProgress();
        progressActivity = context instanceof Activity ? (Activity) context : null;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void showDialog(Activity activity) {
        showProgress(activity);
    }

    /**
     * Shows the dialog made last, if any, again.
     */
    public static void showLoader() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public static void initDialog() {
        dismissProgress();
        progressDialog = null;
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void hideProgress() {
        dismissProgress();
    }

    public static void dismissDialog() {
        dismissProgress();
    }

    /**
     * Hides the soft keyboard of the activity that showed the progress dialog.
     */
    public static void dismissKeyboard() {
        if (progressActivity == null) {
            return;
        }
        View focus = progressActivity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) progressActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Opens the app, or its store page when it is not installed.
     */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void openPackage(Context context, String packageName) {
        openApp(context, packageName);
    }

    public static void shareImage(Context context, String path) {
        share(context, path, "image/*");
    }

    public static void shareVideo(Context context, String path) {
        share(context, path, "video/*");
    }

    public static void share(Context context, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, AUTHORITY, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * The viewer's share button: sends the file out like shareImage / shareVideo.
     */
    public static void openImage(Context context, String path) {
        shareImage(context, path);
    }

    public static void openVideo(Context context, String path) {
        shareVideo(context, path);
    }
}
