package app.auction;

import android.util.Log;

import app.ads.mediation.Logger;
import app.bootstrap.json.StreamReader;
import app.ads.mediation.http.UrlFetcher;

/** A runnable that fires the super auction win url. */
public class AuctionWinNotifier implements Runnable {

  public final String winUrl;
  /** Creates this for a given auction context and win url. */
  public AuctionWinNotifier(AuctionContext context,
      String winUrl) {
    this.winUrl = winUrl;
  }

  @Override public void run() {
    if (Logger.isLoggable(Log.DEBUG)) {
      Log.d("AuctionWinNotifier", String.format("Firing super auction win url = %s", winUrl));
    }
    // Fire-and-forget request. A new listener takes the response stream, and nothing here waits
    // for or checks the result.
    UrlFetcher.fetch(winUrl, null, null, null, null, new StreamReader.Listener());
  }
}
