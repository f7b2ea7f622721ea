/*
 * Static helpers shared across the ad code. Log calls filter on AdLogger's level and go under one
 * tag. The promise helpers wrap Promise. findNodes walks a DOM by a name path. Stream helpers copy
 * and read files, and hash names the cache directories. The rest cover URLs, the installation id,
 * the user agent, opening links and pixel conversion.
 */
package ads.mediation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import org.w3c.dom.Node;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.settings.HostSetting;
import promise.Promise;
import xml.XmlNode;

/**
 * Static helpers of the ad pieces: logging through AdLogger's level, promises, files, URLs.
 */
public final class AdUtils {

    public static final String TAG = "nend";

    private AdUtils() {
    }

    public static void log(int priority, String message, Throwable error) {
        // Messages below the threshold are dropped. If the level's value were Log.INFO (4), a
        // Log.DEBUG (3) message would not print.
        if (priority >= AdLogger.level.value) {
            // A null message prints as "null"; with an error, its stack trace follows on a new
            // line.
            Log.println(priority, TAG, error == null ? String.valueOf(message)
                    : message + "\n" + Log.getStackTraceString(error));
        }
    }

    public static void log(String message) {
        log(Log.DEBUG, message, null);
    }

    public static void logDebug(String message) {
        log(Log.DEBUG, message, null);
    }

    public static void logInfo(String message) {
        log(Log.INFO, message, null);
    }

    public static void logWarning(String message) {
        log(Log.WARN, message, null);
    }

    public static void logWarn(String message) {
        logWarning(message);
    }

    public static void logEvent(String name, Object value) {
        log(Log.DEBUG, name + ": " + value, null);
    }

    public static void logTiming(String name, long millis) {
        log(Log.DEBUG, name + ": " + millis + " ms", null);
    }

    public static <T> Promise<T> resolved(T value) {
        return Promise.resolved(value);
    }

    public static <T> Promise<T> rejected(Throwable error) {
        return Promise.rejected(error);
    }

    public static <T> Promise<T> async(Executor executor, Callable<T> task) {
        return Promise.create(executor, task);
    }

    public static <T> Promise<T> create(Executor executor, Callable<T> task) {
        return async(executor, task);
    }

    /**
     * The elements at path ("VAST/Ad"): each name step goes one level down, from a document to its
     * root element, from an element to its child elements.
     */
    public static ArrayList<XmlNode> findNodes(String path, Node node) {
        // A null node leaves the list empty, so the result is empty. The first path step matches
        // the node's own children. For a Document and "VAST/Ad", that is the root VAST element,
        // then its Ad children.
        ArrayList<Node> current = new ArrayList<>();
        if (node != null) {
            current.add(node);
        }
        for (String name : path.split("/")) {
            ArrayList<Node> next = new ArrayList<>();
            for (Node parent : current) {
                for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
                    // Only element children match, which is why the cast to Element below holds.
                    if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
                        next.add(child);
                    }
                }
            }
            current = next;
        }
        ArrayList<XmlNode> nodes = new ArrayList<>();
        for (Node found : current) {
            nodes.add(new XmlNode((org.w3c.dom.Element) found));
        }
        return nodes;
    }

    public static void copy(InputStream input, OutputStream output) throws IOException {
        // Copies in 8 KiB chunks until end of stream. Neither stream is closed; the caller owns
        // both.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        output.flush();
    }

    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        copy(input, output);
    }

    public static String readFileText(File file) throws IOException {
        try (InputStream input = new FileInputStream(file)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            copy(input, output);
            // The bytes are decoded as UTF-8; try-with-resources closes the file even when reading
            // fails.
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Hex SHA-1 of the text; it names the cache directory of an ad's files. */
    public static String hash(String text) {
        try {
            // String.valueOf turns a null text into "null", which is hashed like any other text.
            // Each of the 20 digest bytes becomes two lowercase hex digits, 40 characters in all.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Without SHA-1, the name is the decimal hashCode of the text.
            return String.valueOf(String.valueOf(text).hashCode());
        }
    }

    /** The query part of url ("?a=1"), "" when it has none. */
    public static String getUrl(String url) {
        // Everything from the first '?' is kept, fragment included: "a?x=1#f" gives "?x=1#f". A
        // null url gives "".
        int query = url == null ? -1 : url.indexOf('?');
        return query < 0 ? "" : url.substring(query);
    }

    /** The native ad server's base URL. */
    public static String getBaseUrl(Context context) {
        return HostSetting.url("https://ad.nend.net/nafeed.php");
    }

    /** One random id per installation, kept in the app's preferences. */
    public static String getUid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("nend_sdk", Context.MODE_PRIVATE);
        // The id is made once and saved. Later calls read the same value until the app's data is
        // cleared.
        String uid = preferences.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            preferences.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            // Any RuntimeException from the WebView falls back to the JVM's http.agent property,
            // or "" when it is unset.
            return System.getProperty("http.agent", "");
        }
    }

    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            log(Log.WARN, "No activity opens " + url, e);
        }
    }

    public static int pxToDp(int px, Context context) {
        // The cast truncates: at density 2.0, 301 px gives 150 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    /** The creative data as the query of the MRAID page's URL, "" when there is none. */
    public static String toUrlParameter(String data) {
        // '=' and '&' stay literal so the pairs survive, while other characters are escaped:
        // "a=1&b=x y" gives "?a=1&b=x%20y".
        return TextUtils.isEmpty(data) ? "" : "?" + Uri.encode(data, "=&");
    }
}
