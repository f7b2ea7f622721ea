/*
 * Walks an ad waterfall in order on whatever thread runs it. Each item is fetched with the shared
 * AdContext, its outcome becomes a BootstrapResult, and that result is reported to an
 * EventTracker. The walk stops early when the tracker refuses to continue or the context holds a
 * result. When the loop ends or is skipped, run posts a message with code 3 and a WaterfallMessage
 * to the handler.
 */
package app.ads.mediation;

import android.os.Handler;
import android.util.Log;

import com.verizon.ads.VASAds;

import java.util.Objects;

/**
 * A Runnable that executes a given AdWaterfall until it finds a WaterfallItem that is fillable.
 */
public final class WaterfallRunnable implements Runnable {

    public static final Logger LOG = new Logger(WaterfallRunnable.class.getSimpleName());

    public static final String TAG = WaterfallRunnable.class.getSimpleName();

    public final AdWaterfall waterfall;
    public final EventTracker tracker;
    public final AdRequest request;
    public final AdContext context;
    public final Handler handler;

    public WaterfallRunnable(AdRequest request, AdContext context, Handler handler) {
        this.request = request;
        this.context = context;
        // Read once from the context key response.waterfall; when it is absent this is null, and
        // run posts the message without fetching anything.
        this.waterfall = context.get("response.waterfall", AdWaterfall.class, null);
        this.handler = handler;
        this.tracker = new EventTracker(this.waterfall, request.requestMetadata);
    }

    @Override
    public void run() {
        final AdWaterfall waterfall = this.waterfall;
        if (waterfall != null) {
            // Fill the context with the waterfall results
            final AdWaterfall.WaterfallItem[] items = waterfall.getItems();
            if (items != null) {
                for (AdWaterfall.WaterfallItem item : items) {
                    // Each item is begun in the tracker before its fetch and is finished with its
                    // result below.
                    final EventTracker.TrackerEvent trackerEvent = this.tracker.beginItem(item);
                    AdWaterfall.WaterfallItem.FetchResult itemResult = null;
                    BootstrapResult result = null;

                    // Check fetch status for error or noFill and abort further waterfall processing
                    // if there was an error.
                    try {
                        itemResult = item.fetch(this.context);
                        // A null FetchResult and a FetchResult with neither ad nor error both
                        // count as no fill, with code -1.
                        if (itemResult == null) {
                            result = new BootstrapResult(WaterfallRunnable.TAG, "No fill", -1);
                        } else if (itemResult.ad == null) {
                            result = itemResult.error;
                            if (result == null) {
                                result = new BootstrapResult(WaterfallRunnable.TAG, "No fill", -1);
                            }
                        }
                    } catch (Throwable t) {
                        // Any Throwable, errors included, becomes a code -3 result and still
                        // reaches the tracker instead of escaping run.
                        Log.e(LOG.getTag(), "Unexpected Throwable from WaterfallItem.fetch().", t);
                        result = new BootstrapResult(WaterfallRunnable.TAG, "Error fetching data", -3);
                    }

                    // An ad was fetched: notify VASAds once per registered listener, then report
                    // the item as having no ad adapter.
                    if (result == null) {
                        for (AdListener l : VASAds.e) {
                            // This loop sits outside the try, so a null element throws out of run
                            // and no handler message is sent.
                            Objects.requireNonNull(l);
                            VASAds.g(null);
                        }

                        // The message is built only at debug level; itemResult.ad is non-null here
                        // because result stays null only when an ad was returned.
                        if (Logger.isLoggable(Log.DEBUG)) {
                            Log.d(LOG.getTag(), String.format(
                                    "Could not find an ad adapter for class [%s] " +
                                            "and content:\n%s", this.request.adClass, itemResult.ad));
                        }
                        result = new BootstrapResult(WaterfallRunnable.TAG, "Could not find an ad adapter", -3);
                    }

                    // A false return from finishItem stops the walk; otherwise a non-null
                    // context.result ends it after this item.
                    if (!trackerEvent.finishItem(result)) {
                        break;
                    } else if (this.context.result != null) {
                        break;
                    }
                }
            }
        }

        // No more waterfall items to process.
        this.handler.sendMessage(this.handler.obtainMessage(3,
                new WaterfallMessage(this.request, this.context, this)));
    }

    /**
     * Simple tuple of request, context, and a runnable
     */
    public static final class WaterfallMessage {
        public final AdRequest request;
        public final AdContext context;
        public final WaterfallRunnable runnable;

        public WaterfallMessage(AdRequest request, AdContext context, WaterfallRunnable runnable) {
            this.request = request;
            this.context = context;
            this.runnable = runnable;
        }
    }
}
