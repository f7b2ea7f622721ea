package app.mraid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.ads.mediation.BootstrapResult;
import app.ads.mediation.Logger;

import com.iab.omid.library.verizonmedia4.adsession.AdEvents;
import com.iab.omid.library.verizonmedia4.adsession.AdSession;

import org.json.JSONObject;

/**
 * The web view an HTML ad runs in: scripts on, links handled by AdWebViewClient, and what happens
 * reported to its listener.
 */
public class AdWebView extends WebView {

    public static final Logger logger = new Logger(AdWebView.class.getSimpleName());
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** What the ad's owner hears of: errors, clicks and closing. */
    public interface AdWebViewListener {
        default void onError(BootstrapResult error) {
        }

        default void onUrlClicked(AdWebView webView) {
        }

        default void close() {
        }

        default void onClose() {
            close();
        }
    }

    public AdWebViewListener listener;
    public String baseUrl;
    public AdSession adSession;
    public AdEvents adEvents;

    @SuppressLint("SetJavaScriptEnabled")
    public AdWebView(Context context, AdWebViewListener listener) {
        super(context);
        this.listener = listener != null ? listener : new AdWebViewListener() {
        };
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new AdWebViewClient());
    }

    /** Calls function with the arguments, as JSON, in the page. */
    public void callJs(String function, Object... args) {
        StringBuilder script = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            Object arg = args[i];
            script.append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        mainHandler.post(new JsEvaluateTask(this, script.append(')').toString()));
    }

    public AdWebViewListener getWebViewListener() {
        return listener;
    }
}
