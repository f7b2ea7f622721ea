/*
 * Reloads an ad periodically on the main thread. scheduleRefresh posts one delayed message, and
 * only while refresh is enabled and the ad is visible. The handler holds the ad only weakly and
 * skips the load once the ad has been collected. cancelRefresh drops the queued message and aborts
 * the ad's in-flight request.
 */
package ads.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import source.AdSource;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class RefreshTimer {
  public final Handler handler;
  public final AdSource ad;
  public boolean visible = false;
  public boolean refreshEnabled = true;

  public RefreshTimer(AdSource ad) {
    Objects.requireNonNull(ad, "Ad object is null.");
    this.ad = ad;
    handler = new RefreshHandler(Looper.getMainLooper(), ad);
  }

  public static class RefreshHandler extends Handler {
    public WeakReference<AdSource> adRef;

    public RefreshHandler(Looper looper, AdSource target) {
      super(looper);
      adRef = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      final AdSource ad = adRef.get();
      if (ad != null) {
        ad.load();
      }
    }
  }

  /**
   * The hasMessages check keeps repeated calls from queuing more than one refresh.
   */
  public boolean scheduleRefresh() {
    // 718 is the message id of the pending refresh
    if (refreshEnabled && visible && !handler.hasMessages(718)) {
      final int refreshInterval = ad.getRefreshInterval();
      // The interval is in seconds, so 60 gives a 60000 ms delay.
      handler.sendEmptyMessageDelayed(718, refreshInterval * 1000);
      return true;
    }
    return false;
  }

  public void cancelRefresh() {
    handler.removeMessages(718);
    ad.cancelRequest();
  }
}
