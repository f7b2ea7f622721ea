package app.nativead;

import android.content.Context;

import net.nend.android.NendAdNative;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the native ad JSON the ad server answers with; an answer without an ad gives null.
 */
public class NendAdNativeResponseParser {

    public final Context context;

    public NendAdNativeResponseParser(Context context) {
        this.context = context;
    }

    public Object parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (!object.has("id")) {
                return null;
            }
            NendAdNative ad = new NendAdNative();
            ad.j = object.getString("id");
            ad.c = object.optString("click_url", null);
            ad.informationUrl = object.optString("information_url", null);
            return ad;
        } catch (JSONException e) {
            return null;
        }
    }
}
