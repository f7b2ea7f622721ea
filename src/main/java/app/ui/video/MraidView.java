/*
 * A WebView for MRAID creatives that keeps an MraidState and pushes state, size and position
 * updates into page script. Every onDraw calls notifyLayoutChanges, which, once the state leaves
 * LOADING, sends maximum and screen sizes in dp when the context is an Activity, and sends default
 * and current positions only when they differ from the last ones sent. All pushes go through
 * invokeJs, which prefixes nendsdkmraid. and drops calls while htmlData is empty. Page console
 * messages go to the ResultReceiver and the debug log.
 */
package app.ui.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import ads.mediation.AdUtils;
import ads.mediation.LoggingMode;

import java.util.Locale;
import java.util.concurrent.BlockingQueue;

@SuppressLint("ViewConstructor")
public class MraidView extends VideoBaseView {
    /**
     * Starts as LOADING; loadHtmlData resets it to LOADING and setVisibility sets DEFAULT or
     * HIDDEN, and no layout notification is sent while it is LOADING.
     */
    public MraidState state;
    public ResultReceiver resultReceiver;
    /**
     * Last rects sent to script, in dp; both start null, so the first draw outside LOADING sends
     * both positions.
     */
    public MraidView.ViewRect currentPosition;
    public MraidView.ViewRect defaultPosition;
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Result code 0 with the level under console_message_level and the text under the
            // string of LoggingMode.LOGGING.
            Bundle bundle = new Bundle();
            bundle.putString(
                    "console_message_level",
                    consoleMessage.messageLevel().toString());
            bundle.putString(LoggingMode.LOGGING.toString(),
                    consoleMessage.message());
            resultReceiver.send(0, bundle);
            AdUtils
                    .logDebug(consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    };

    public MraidView(final Context context,
                     final BlockingQueue<jsbridge.JsBridgeRequest> requestQueue,
                     final ResultReceiver resultReceiver) {
        super(context, requestQueue, jsbridge.JsBridgeRequest.ViewType.MRAID);
        state = MraidState.LOADING;
        this.resultReceiver = resultReceiver;
        this.setWebChromeClient(chromeClient);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setupWebSettings() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(false);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    @Override
    public void loadHtmlData(String loadedDataHtml) {
        // Runs before the super call, so notifyState reaches only a page already loaded, and
        // layout notifications stop until the state leaves LOADING.
        setState(MraidState.LOADING);
        super.loadHtmlData(loadedDataHtml);
    }

    public void notifyLayoutChanges(Context context) {
        if (state == MraidState.LOADING) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Point maxSize;
            // On API 30 and later the maximum is the window bounds minus navigation-bar and cutout
            // insets, counted even when hidden; e.g. bounds 1080×2400 with top 80 and bottom 126
            // give 1080×2194 px before dp conversion.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = activity.getWindowManager()
                        .getCurrentWindowMetrics();
                Insets insets = windowMetrics.getWindowInsets()
                        .getInsetsIgnoringVisibility(
                                WindowInsets.Type.navigationBars()
                                        | WindowInsets.Type.displayCutout());
                int insetsWidth = insets.right + insets.left;
                int insetsHeight = insets.top + insets.bottom;
                Rect bounds = windowMetrics.getBounds();
                maxSize = new Point(bounds.width() - insetsWidth,
                        bounds.height() - insetsHeight);
            } else {
                // Before API 30 the maximum falls back to getSize of the default display.
                Display display = activity.getWindowManager()
                        .getDefaultDisplay();
                maxSize = new Point();
                display.getSize(maxSize);
            }
            invokeJs(new StringBuilder().append("notifyMaxSize(")
                    .append(AdUtils.pxToDp(maxSize.x,
                            activity)).append(",")
                    .append(AdUtils.pxToDp(maxSize.y, activity))
                    .append(")").toString());
            Point screenSize;
            // Screen size subtracts no insets and uses getRealSize before API 30, so it can be
            // larger than the maximum size sent just above.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = activity.getWindowManager()
                        .getCurrentWindowMetrics();
                Rect bounds = windowMetrics.getBounds();
                screenSize = new Point(bounds.width(), bounds.height());
            } else {
                Display display = activity.getWindowManager()
                        .getDefaultDisplay();
                screenSize = new Point();
                display.getRealSize(screenSize);
            }
            invokeJs(new StringBuilder().append("notifyScreenSize(")
                    .append(AdUtils.pxToDp(screenSize.x, activity))
                    .append(",")
                    .append(AdUtils.pxToDp(screenSize.y, activity))
                    .append(")").toString());
        }
        // Both rects come from the same getX, getY, getWidth and getHeight values, so a layout
        // change updates default and current positions together.
        ViewRect defaultPosition = new ViewRect(getContext(), getX(),
                getY(), getWidth(), getHeight());
        if (!defaultPosition.isSameAs(this.defaultPosition)
                && state != MraidState.LOADING) {
            this.defaultPosition = defaultPosition;
            invokeJs(new StringBuilder().append("notifyDefaultPosition(")
                    .append(this.defaultPosition.x).append(",")
                    .append(this.defaultPosition.y).append(",")
                    .append(this.defaultPosition.width).append(",")
                    .append(this.defaultPosition.height).append(")")
                    .toString());
        }
        ViewRect currentPosition = new ViewRect(getContext(), getX(),
                getY(), getWidth(), getHeight());
        if (!currentPosition.isSameAs(this.currentPosition)
                && state != MraidState.LOADING) {
            this.currentPosition = currentPosition;
            invokeJs(new StringBuilder().append("notifyCurrentPosition(")
                    .append(this.currentPosition.x).append(",")
                    .append(this.currentPosition.y).append(",")
                    .append(this.currentPosition.width).append(",")
                    .append(this.currentPosition.height).append(")")
                    .toString());
            // A size-change event follows every current-position change, even one where only x or
            // y moved.
            invokeJs(new StringBuilder().append("notifySizeChangeEvent(")
                    .append(this.currentPosition.width).append(",")
                    .append(this.currentPosition.height).append(")")
                    .toString());
        }
    }

    public void invokeJs(String action) {
        // isEmpty also treats null as empty, so calls before any HTML is loaded are dropped;
        // otherwise e.g. notifyMaxSize(360,640) is evaluated as
        // nendsdkmraid.notifyMaxSize(360,640).
        if (!TextUtils.isEmpty(htmlData)) {
            AdUtils.logDebug(new StringBuilder().append("Invoke: ")
                    .append(action).toString());
            evaluateJavascript(new StringBuilder().append("nendsdkmraid.")
                    .append(action).toString(), null);
        }
    }

    public MraidState getState() {
        return state;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are resent on every draw, while the isSameAs checks resend positions only when
        // their dp values change.
        notifyLayoutChanges(getContext());
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void setJavascriptInterface(BlockingQueue<jsbridge.JsBridgeRequest> requestQueue) {
        // Tags the bridge with the MRAID view type's string rather than typeName.
        addJavascriptInterface(new jsbridge.MraidJsInterface(requestQueue, jsbridge.JsBridgeRequest.ViewType.MRAID.toString()), "nendSDK");
    }

    public void setState(MraidState state) {
        this.state = state;
        // e.g. DEFAULT becomes notifyState('default'); Locale.ROOT keeps the lowercasing
        // independent of the device locale.
        invokeJs(new StringBuilder()
                .append("notifyState('")
                .append(state.toString().toLowerCase(Locale.ROOT))
                .append("')").toString());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Reads visibility after the super call, so INVISIBLE and GONE both give HIDDEN, and any
        // EXPANDED or RESIZED state is overwritten.
        setState(getVisibility() == VISIBLE ? MraidState.DEFAULT
                : MraidState.HIDDEN);
    }

    public enum MraidPlacement {
        INTERSTITIAL
    }

    public enum MraidState {
        HIDDEN,
        LOADING, DEFAULT, EXPANDED, RESIZED,
    }

    /**
     * Rectangle in dp; each float is truncated to whole pixels before conversion, e.g. x 10.9
     * counts as 10 px.
     */
    public static final class ViewRect {
        public int x, y, width, height;

        public ViewRect(Context context, float x, float y, float width, float height) {
            this.x = AdUtils.pxToDp((int) x, context);
            this.y = AdUtils.pxToDp((int) y, context);
            this.width = AdUtils.pxToDp((int) width, context);
            this.height = AdUtils.pxToDp((int) height, context);
        }

        public boolean isSameAs(MraidView.ViewRect rect) {
            // Null compares unequal, so a first comparison always counts as a change.
            return rect != null && x == rect.x && y == rect.y
                    && width == rect.width && height == rect.height;
        }
    }
}
