/*
 * Reads the view's position JSON. When sendPositions is set, it sends the JSON to the bridge as
 * currentPosition. Otherwise it only uses the JSON to tell whether the view has a real size yet.
 */
package app.mraid;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class PositionUpdater implements Runnable {
  public final MraidWebView.ExpandProperties view;
  @Override public final void run() {
    final MraidWebView.ExpandProperties view1 = view;
    final JSONObject position = view1.getPositionJson();
    if (view1.sendPositions) {
      try {
        final JSONObject data = new JSONObject();
        data.put("currentPosition", position);
        view1.mraidView.callJs("MmJsBridge.mraid.setPositions", data);
      }
      catch (JSONException exception) {
        Log.e(MraidWebView.LOGGER.getTag(), "Error creating json object in setCurrentPosition");
      }
    }
    else {
      final int optInt = position.optInt("width", 0);
      final int optInt2 = position.optInt("height", 0);
      // Missing keys count as 0, so width 320 with height 0 leaves sizeReady unchanged.
      if (optInt > 0 && optInt2 > 0) {
        view1.sizeReady = true;
        view1.updateSize();
      }
    }
  }

  public PositionUpdater(MraidWebView.ExpandProperties view) {
    this.view = view;
  }
}
