/*
 * Pushes the view's starting environment into the page's JavaScript bridge, one callJs per value,
 * in a fixed order: placement type, a supports dictionary, viewability, device volume, max size,
 * context info and, last, the initial state. Each value is read from the wrapped view at run time.
 */
package app.mraid;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import app.ads.mediation.ContextInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeInitializer implements Runnable {

  public final MraidWebView.ExpandProperties view;
  @Override public final void run() {
    final MraidWebView.ExpandProperties view1 = view;
    view1.mraidView.callJs(
      "MmJsBridge.mraid.setPlacementType",
        view1.mraidView.isInterstitial ? "interstitial" : "inline");
    final AdWebView mraidView = view1.mraidView;
    final Object[] supports = new Object[1];
    final JSONObject jsonObject = new JSONObject();
    try {
      // Both sms and tel follow the telephony feature. Calendar, storePicture and vpaid are always
      // false, and inlineVideo is always true.
      final boolean hasTelephony = view1.mraidView.getContext().getPackageManager().hasSystemFeature("android.hardware.telephony");
      jsonObject.put("sms", hasTelephony);
      jsonObject.put("tel", hasTelephony);
      jsonObject.put("calendar", false);
      jsonObject.put("storePicture", false);
      jsonObject.put("inlineVideo", true);
      jsonObject.put("vpaid", false);
      jsonObject.put("location", view1.isLocationAvailable());
    }
    catch (JSONException e) {
      // A failed put is only logged, so the object filled so far is still sent as the supports
      // dictionary.
      Log.e(MraidWebView.LOGGER.getTag(), "Error creating supports dictionary", e);
    }
    supports[0] = jsonObject;
    mraidView.callJs("MmJsBridge.mraid.setSupports", supports);
    // The viewable flag is refreshed first so that the next line sends a current value.
    view1.updateViewable();
    view1.mraidView.callJs("MmJsBridge.mraid.setViewable", view1.viewable);
    final MraidWebView mraidView2 = view1.mraidView;
    Object[] value = new Object[1];
    final Context context = mraidView2.getContext();
    Float getDeviceVolume = null;
    if (context != null) {
      final AudioManager audioManager = (AudioManager)context.getSystemService("audio");
      if (audioManager == null) {
        Log.w(MraidWebView.LOGGER.getTag(), "Unable to get a reference to the AudioManager.");
      }
      else {
        // Music-stream volume as a percentage of its maximum, for example 5 of 15 gives about
        // 33.3. If the context or AudioManager is missing, null is sent instead.
        getDeviceVolume = audioManager.getStreamVolume(3) / (float)audioManager.getStreamMaxVolume(3) * 100.0f;
      }
    }
    value[0] = getDeviceVolume;
    mraidView2.callJs("MmJsBridge.mraid.setVolume", value);
    view1.setMaxSize(view1.mraidView.sizeInfo.width, view1.mraidView.sizeInfo.height);
    view1.setContextInfo(new ContextInfo(view1.mraidView.getContext()).getInfo());
    view1.setState(view1.mraidView.getInitialState());
  }

  public BridgeInitializer(MraidWebView.ExpandProperties view) {
    this.view = view;
  }
}
