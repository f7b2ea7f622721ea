/*
 * Lazily created singleton around Flurry publisher segmentation: fetchSegmentation starts a fetch
 * and getPublisherData reads the data back, and each first checks by reflection that the
 * segmentation class can be loaded.
 */
package app.ads.mediation;

import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPublisherSegmentation;

import app.ads.AdUtils;

import java.util.Map;

public final class FlurrySegmentation {

    public static final Logger LOG = new Logger(FlurrySegmentation.class.getSimpleName());

    public static volatile FlurrySegmentation instance;

    /**
     * Synchronized so that concurrent first calls create a single instance; the field is volatile
     * so that later reads see it.
     */
    public static synchronized FlurrySegmentation getInstance() {
        if (FlurrySegmentation.instance == null) {
            FlurrySegmentation.instance = new FlurrySegmentation();
        }
        return FlurrySegmentation.instance;
    }

    public void fetchSegmentation() {
        if (!isAvailable()) {
            return;
        }

        try {
            FlurryPublisherSegmentation.fetch();
        } catch (Exception e) {
            Log.e(FlurrySegmentation.LOG.getTag(), "Unable to get publisher segmentation data from Flurry Analytics", e);
        }
    }

    /**
     * Returns Strings providing the publisher's data used for segmentation
     */
    public Map<String, String> getPublisherData() {
        // Checked before availability, so under data restriction null comes back without a class
        // lookup or a log line.
        if (AdUtils.shouldRestrictData()) {
            return null;
        }

        if (!isAvailable()) {
            return null;
        }

        // Null is also returned when no Flurry session is active.
        if (!FlurryAgent.isSessionActive()) {
            Log.e(FlurrySegmentation.LOG.getTag(), "Flurry Analytics must be initialized to get publisher data");
            return null;
        }

        return FlurryPublisherSegmentation.getPublisherData();
    }

    public final boolean isAvailable() {
        boolean ok;
        try {
            // The lookup runs on every call, so a missing class logs a warning each time.
            Class.forName("com.flurry.android.FlurryPublisherSegmentation");
            ok = true;
        } catch (ClassNotFoundException e) {
            ok = false;
            Log.w(FlurrySegmentation.LOG.getTag(), "FlurryPublisherSegmentation not found");
        }
        return ok;
    }
}
