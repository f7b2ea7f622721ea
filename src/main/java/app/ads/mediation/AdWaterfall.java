package app.ads.mediation;

import java.util.Map;

/**
 * An ordered list of items to execute in turn to
 * load an ad
 */
public interface AdWaterfall {
  /**
   * Items run first to last until one stops the waterfall.
   */
  WaterfallItem[] getItems();

  Map<String, Object> getExtras();

  interface WaterfallItem {
    /**
     * Fetches the ad item for the given context.
     *
     * @param adContext the context to fetch the ad item
     * @return the {@link FetchResult} of the fetch
     */
    FetchResult fetch(AdContext adContext);

    Map<String, Object> getExtras();

    /**
     * Fetched result of ad object.
     */
    final class FetchResult {
      /**
       * Each constructor sets the other field to null, so at most one of ad and error is non-null.
       */
      public final AdObject ad;
      public final BootstrapResult error;

      public FetchResult(final AdObject ad) {
        this.ad = ad;
        error = null;
      }

      public FetchResult(final BootstrapResult error) {
        ad = null;
        this.error = error;
      }
    }
  }
}
