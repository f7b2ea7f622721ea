package app.ads.mediation;

import android.content.Context;
import android.content.res.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Facts about the device an ad runs on, as the ad's script is told them.
 */
public class ContextInfo {

    /** An advertising id and whether its user limits ad tracking. */
    public interface IdInfo {
        String getId();

        boolean isLimitAdTracking();
    }

    public final Context context;
    public final OrientationDescriptor orientationDescriptor;

    public ContextInfo(Context context) {
        this.context = context;
        orientationDescriptor = new OrientationDescriptor(context.getResources().getConfiguration().orientation);
    }

    public JSONObject getInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("orientation", orientationDescriptor.describe());
            info.put("locale", Locale.getDefault().toString());
            info.put("density", context.getResources().getDisplayMetrics().density);
        } catch (JSONException e) {
            // the keys are fixed strings, so this does not happen
        }
        return info;
    }

    public static final class OrientationDescriptor {
        public final int orientation;

        OrientationDescriptor(int orientation) {
            this.orientation = orientation;
        }

        public String describe() {
            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    return "portrait";
                case Configuration.ORIENTATION_LANDSCAPE:
                    return "landscape";
                default:
                    return "unknown";
            }
        }
    }
}
