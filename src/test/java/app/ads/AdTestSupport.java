package app.ads;

import android.content.Context;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import standin.ads.AdStandIns;

/** The config the tests start from, a fresh AdManager, and a callback that records what it hears. */
public final class AdTestSupport {

    private AdTestSupport() {
    }

    /** Records "success", "error <link>" and "warning <link>". */
    static final class Recorder implements AdCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onWarning(String message) {
            events.add("warning " + message);
        }

        @Override
        public void onData(JSONObject response) {
        }

        @Override
        public void onSuccess() {
            events.add("success");
        }

        @Override
        public void onError(String message) {
            events.add("error " + message);
        }

        @Override
        public void onClosed() {
            events.add("closed");
        }
    }

    public static JSONObject config() throws Exception {
        try (InputStream in = AdTestSupport.class.getResourceAsStream("/standin/config.example/demo1.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** AdManager keeps its state in statics, which outlive a test. */
    public static void reset() {
        AdManager.instance = null;
        AdManager.adCompletionListener = null;
        AdManager.interstitialRequestCount = -1;
        AdManager.interstitialShowCount = -1;
        AdManager.bannerShowCount = -1;
        AdManager.nativeShowCount = -1;
        AdManager.dialogCounter = 1;
        AdManager.customAdList = new ArrayList<>();
        AdManager.startAppAd = null;
        SplashActivity.dialogEnabled = false;
        AdStandIns.reset();
    }

    /** The splash's path for a config that has arrived: ConnectivityHost keeps it and AdManager applies it. */
    public static Recorder apply(SplashActivity splash, JSONObject config) {
        AdManager.prefs = splash.getSharedPreferences(splash.getPackageName(), Context.MODE_PRIVATE);
        Recorder recorder = new Recorder();
        new ConnectivityHost(splash, splash.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit(),
                new TextView(splash), splash, recorder, 1).onResponse(config.toString());
        return recorder;
    }
}
