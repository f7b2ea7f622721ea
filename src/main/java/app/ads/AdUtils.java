package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Indicator;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;
import com.verizon.ads.VASAds;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Formatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers shared by the ad listeners and managers; the two store fields are the only state.
 */
public final class AdUtils {

    public static fm.jiecao.jcvideoplayer_lib.JCVideoPlayer fallbackStore;
    public static fm.jiecao.jcvideoplayer_lib.JCVideoPlayer primaryStore;

    /**
     * Uses the system display metrics and truncates toward zero: at density 2.75, 3 dp gives 8.25
     * and returns 8.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Recurses through getBaseContext of ContextThemeWrapper instances until an AppCompatActivity turns up; any other
     * context type ends the search with null.
     */
    public static androidx.appcompat.app.AppCompatActivity findHostContext(Context c) {
        if (c == null) {
            return null;
        } else if (c instanceof androidx.appcompat.app.AppCompatActivity) {
            return (androidx.appcompat.app.AppCompatActivity) c;
        } else if (c instanceof androidx.appcompat.view.ContextThemeWrapper) {
            return findHostContext(((androidx.appcompat.view.ContextThemeWrapper) c).getBaseContext());
        } else {
            return null;
        }
    }

    /**
     * HORIZONTAL uses the leading space and every other orientation uses the trailing space; a
     * null ilc gives 0.
     */
    public static int getOffsetForOrientation(Indicator ilc, int position) {
        if (ilc == null) return 0;

        if (ilc.getOrientation() == Orientation.HORIZONTAL) {
            return getLeadingSpace(ilc, position);
        } else {
            return getTrailingSpace(ilc, position);
        }
    }

    /**
     * Prefers primaryStore and uses fallbackStore only when it is null, so it returns null if both
     * are unset.
     */
    public static fm.jiecao.jcvideoplayer_lib.JCVideoPlayer getStore() {
        return (primaryStore != null) ? primaryStore : fallbackStore;
    }

    /**
     * Returns the value at the specified index for the provided [LinkedHashMap].
     *
     * @param map The current [LinkedHashMap].
     * @param index The position of the Map Entry to extract.
     *
     * @return The value at the index, or null if there is none.
     */
    public static String getEntryValue(LinkedHashMap<String, String> map, int index) {
        if (map.size() == 1) {
            return getValueAt(map, index);
        } else {
            return getValueAt(map, index);
        }
    }

    /**
     * Returns the itemPosition of the first index equal to position. A position outside 0..count-1
     * falls through to the last accumulated result, which gets twice base added in DROP mode.
     * Example: width 10 gives halfWidth 5, so index 0 sits at base + 5.
     */
    public static int computeItemPosition(Indicator ilc, int position) {
        int count = ilc.count;
        int base = ilc.radius;
        int width = ilc.stroke;
        int spacing = ilc.padding;
        int result = 0;
        for (int index = 0; index < count; index++) {
            int halfWidth = width / 2;
            int itemPosition = base + halfWidth + result;
            if (position == index) {
                return itemPosition;
            }
            result = itemPosition + base + spacing + halfWidth;
        }

        return ilc.getAnimationType() == IndicatorAnimationType.DROP ? result + (base * 2) : result;
    }

    /**
     * This is a linear scan in insertion order. It returns null for a negative i or one not below
     * the map size.
     */
    public static String getKeyAt(LinkedHashMap<String, String> dataMap, int i) {
        int count = 0;
        for (String key : dataMap.keySet()) {
            if (count == i) {
                // found the key for the given index
                return key.toString();
            }
            count++;
        }
        return null;
    }

    /**
     * A key that maps to null also returns null, so callers cannot tell that apart from an index
     * out of range.
     */
    public static String getValueAt(LinkedHashMap<String, String> dataMap, int i) {
        int count = 0;
        for (String key : dataMap.keySet()) {
            if (count == i) {
                // found the key for the given index
                return dataMap.get(key);
            }
            count++;
        }
        return null;
    }

    /**
     * HORIZONTAL gives a per-item offset. Otherwise the radius is used, tripled in DROP mode. paddingLeft is
     * always added.
     */
    public static int getLeadingSpace(Indicator ilc, int position) {
        if (ilc == null) return 0;

        int result = 0;
        if (ilc.getOrientation() == Orientation.HORIZONTAL) {
            result = computeItemPosition(ilc, position);
        } else {
            result = ilc.radius;
            if (ilc.getAnimationType() == IndicatorAnimationType.DROP) result *= 3;
        }

        return result + ilc.paddingLeft;
    }

    /**
     * This mirrors getLeadingSpace with the axes swapped, and paddingTop is always added.
     */
    public static int getTrailingSpace(Indicator ilc, int position) {
        if (ilc == null) return 0;

        int result = 0;
        if (ilc.getOrientation() == Orientation.HORIZONTAL) {
            result = ilc.radius;
            if (ilc.getAnimationType() == IndicatorAnimationType.DROP) result *= 3;
        } else {
            result = computeItemPosition(ilc, position);
        }

        return result + ilc.paddingTop;
    }

    /**
     * Returns `true` if a string is either null, empty or contains only whitespace, else `false`.
     *
     * @param in The string to test.
     *
     * @return A boolean.
     */
    public static boolean isBlank(String in) {
        return in == null || in.trim().isEmpty();
    }

    /**
     * Returns `true` if a map provided is `null` or is empty, else `false`.
     *
     * @param in The map to test.
     *
     * @return A boolean.
     */
    public static <T> boolean isMapEmpty(Map<String, T> in) {
        return in == null || in.isEmpty();
    }

    /**
     * True when the user's data must be withheld. Any one of gdprContractualAgreement, gdprLegitimateInterest or a non-blank gdprConsent allows the data, checked before gdprScope. A TRUE gdprScope withholds it
     * without the age check.
     */
    public static boolean shouldRestrictData() {
        app.ads.mediation.DataPrivacy dataPrivacy = VASAds.b();

        if (Boolean.TRUE.equals(dataPrivacy.gdprContractualAgreement)) {
            return false;
        }

        if (Boolean.TRUE.equals(dataPrivacy.gdprLegitimateInterest)) {
            return false;
        }

        if (!isBlank(dataPrivacy.gdprConsent)) {
            return false;
        }

        if (Boolean.TRUE.equals(dataPrivacy.gdprScope)) {
            return true;
        }

        // A null age answer counts as restricted.
        Boolean ageRestrictedUser = VASAds.c();

        if (ageRestrictedUser == null) {
            return true;
        }

        return ageRestrictedUser;
    }

    /**
     * Only the active network is checked; no active network gives false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();

        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Unlike the int and string variants, jsonObject must not be null here. A value that is not
     * boolean gives null.
     */
    public static Boolean optBooleanOrNull(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                return jsonObject.getBoolean(key);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static Integer optIntOrNull(JSONObject jsonObject, String key) {
        if (jsonObject != null && jsonObject.has(key)) {
            try {
                return jsonObject.getInt(key);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public static String optStringOrNull(JSONObject jsonObject, String key) {
        // A null object or a missing key gives null.
        return jsonObject != null && jsonObject.has(key) ? jsonObject.optString(key, null) : null;
    }

    public static void putIfNotEmpty(JSONObject parent, String fieldName, JSONObject jsonObject) throws JSONException {
        // Empty child objects are never written, so parent gets no empty field. jsonObject must
        // not be null.
        if (jsonObject.length() < 1) return;

        parent.put(fieldName, jsonObject);
    }

    public static void runOnMainThread(Runnable runnable) {
        // This always posts, even from the main thread, so the runnable runs on a later loop pass
        // and never inline.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 0);
    }

    /**
     * Walks the ContextWrapper chain. An application or service context ends in null.
     */
    public static Activity findActivity(Context c) {
        if (c == null) {
            return null;
        } else if (c instanceof Activity) {
            return (Activity) c;
        } else if (c instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) c).getBaseContext());
        } else {
            return null;
        }
    }

    public static String formatDuration(int duration) {
        // The duration is in milliseconds; anything outside 0 to 24 hours, exclusive, shows
        // "00:00". Leftover milliseconds are dropped. Example: 3,725,000 gives 3725 s, "1:02:05";
        // 65,000 gives "01:05".
        if (duration <= 0 || duration >= 86400000) return "00:00";
        int totalSeconds = duration / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        Formatter formatter;
        StringBuilder stringBuilder = new StringBuilder();
        formatter = new Formatter(stringBuilder, Locale.getDefault());

        if (hours > 0) {
            return (formatter.format("%d:%02d:%02d", hours, minutes, seconds)).toString();
        } else {
            return (formatter.format("%02d:%02d", minutes, seconds)).toString();
        }
    }

    /**
     * When locationUserAuthorized is TRUE the value passes through unchanged. Otherwise it rounds half-up
     * to one decimal: 2.25 becomes 2.3, 2.24 becomes 2.2.
     */
    public static double roundToOneDecimal(double value) {
        return Boolean.TRUE.equals(VASAds.b().locationUserAuthorized)
            ? value
            : BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
