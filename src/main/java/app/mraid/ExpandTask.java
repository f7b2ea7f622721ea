/*
 * Opens MRAIDExpandedActivity to show the ad expanded, and reports an error from the expanded,
 * hidden or loading state. The view goes into a shared cache, and the intent carries its id with
 * the size, orientation and immersive flag. With no URL the view itself moves. A resized view
 * undoes its resize and resets its translation, and any other view records its parent and layout
 * params for CloseTask to restore. With a URL, only the URL is added.
 */
package app.mraid;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ads.mediation.ui.utils.ActivityUtils;

import com.verizon.ads.webview.MRAIDExpandedActivity;

public final class ExpandTask implements Runnable {
  public final MraidWebView.ExpandProperties view;
  public final MraidWebView.ExpandParams expandParams;
  @Override public final void run() {
    final MraidWebView.ExpandProperties view1 = view;
    final MraidWebView.ExpandParams expandParams1 = expandParams;
    // The break skips the error for allowed states, and any of the three rejected states falls
    // through to reportError.
    checkState: {
      if (!TextUtils.equals(view1.state, "expanded")) {
        if (!TextUtils.equals(view1.state, "hidden")) {
          if (!TextUtils.equals(view1.state, "loading")) {
            break checkState;
          }
        }
      }
      view1.reportError(String.format("Cannot expand in current state<%s>", view1.state), "expand");
      return;
    }
    final Intent intent = new Intent(view1.mraidView.getContext(), MRAIDExpandedActivity.class);
    // The activity reads the returned cache id under "webview_cached_id" to find this view.
    intent.putExtra("webview_cached_id", MraidWebView.webViewCache.store(view1.mraidView, Long.valueOf(5000L)));
    intent.putExtra("expand_width", expandParams1.width);
    intent.putExtra("expand_height", expandParams1.height);
    intent.putExtra("orientation", expandParams1.orientation);
    intent.putExtra("immersive", view1.mraidView.immersive);
    if (TextUtils.isEmpty(expandParams1.url)) {
      if (TextUtils.equals(view1.state, "resized")) {
        view1.closeResize();
        ActivityUtils.applyOrientation(view1.mraidView);
        view1.mraidView.setTranslationX(0.0f);
        view1.mraidView.setTranslationY(0.0f);
      }
      else {
        final ViewParent parent = view1.mraidView.getParent();
        // A null parent also fails this check, so the expansion stops before any activity starts.
        if (!(parent instanceof ViewGroup)) {
          Log.e(MraidWebView.LOGGER.getTag(), "WebView parent is not a ViewGroup. Expansion cannot proceed.");
          view1.reportError("Unable to expand", "expand");
          return;
        }
        view1.mraidView.originalParent = (ViewGroup)parent;
        view1.mraidView.originalLayoutParams = view1.mraidView.getLayoutParams();
        ActivityUtils.applyOrientation(view1.mraidView);
      }
    }
    else {
      intent.putExtra("url", expandParams1.url);
    }
    view1.mraidView.getContext().startActivity(intent);
  }

  public ExpandTask(MraidWebView.ExpandProperties view, MraidWebView.ExpandParams expandParams) {
    this.view = view;
    this.expandParams = expandParams;
  }
}
