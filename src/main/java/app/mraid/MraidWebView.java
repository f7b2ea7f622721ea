/*
 * Builds a WebView for MRAID ads. The page calls Java through the bridge object, and Java answers
 * by running MmJsBridge.mraid functions in the page through callJs. Bridge calls arrive off the
 * main thread, so expand, resize, close and setState only record values and post tasks to
 * mainHandler, where the view work happens. When a page finishes loading, a BridgeInitializer is
 * posted for the bridge. ResizeTask moves the view into the activity's content root at a size and
 * offset given in dp, leaving a placeholder in its old parent, and closeResize detaches both
 * again.
 */
package app.mraid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.ads.mediation.Logger;
import app.ads.mediation.ui.utils.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An MRAID ad's web view. Its page talks to it through the bridge (stateHolder, the script
 * interface "MmInjectedFunctionsMraid"): expand, resize and close run as ExpandTask,
 * ResizeLoadTask and CloseTask on the main thread, and every state change is told to the page.
 */
public class MraidWebView extends AdWebView {

    public static final Logger LOGGER = new Logger(MraidWebView.class.getSimpleName());
    /**
     * A single cache shared by every MRAID view in the process.
     */
    public static final WebViewCache webViewCache = new WebViewCache();

    public final boolean isInterstitial;
    public boolean immersive;
    public final ExpandProperties stateHolder;
    public final SizeInfo sizeInfo = new SizeInfo();
    public View contentView = this;
    /**
     * These fields are set by the first resize: the parent, layout params and translation the view
     * had before it moved, and the blank view that holds its slot.
     */
    public ViewGroup originalParent;
    public ViewGroup.LayoutParams originalLayoutParams;
    public View placeholder;
    public Point defaultPosition;
    public ResizeTask resizeTask;

    @SuppressLint("AddJavascriptInterface")
    public MraidWebView(Context context, boolean isInterstitial, AdWebViewListener listener) {
        // A MutableContextWrapper lets the view's base context be swapped later without rebuilding
        // the view; an existing wrapper is reused as it is.
        super(context instanceof MutableContextWrapper ? context : new MutableContextWrapper(context), listener);
        this.isInterstitial = isInterstitial;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Screen size in dp, truncated: 1080 px at density 2.75 gives 392 dp.
        sizeInfo.width = (int) (metrics.widthPixels / metrics.density);
        sizeInfo.height = (int) (metrics.heightPixels / metrics.density);
        // Built through an overridable factory so that subclasses such as MraidAdView can supply
        // their own bridge type. The factory runs inside this constructor, before any subclass
        // fields are set, so an override must not rely on them.
        stateHolder = createStateHolder();
        // The page reaches the bridge's @JavascriptInterface methods under this global name.
        addJavascriptInterface(stateHolder, "MmInjectedFunctionsMraid");
        // Replaces the client set by AdWebView with one that also starts the bridge once a page
        // has loaded.
        setWebViewClient(new AdWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mainHandler.post(new BridgeInitializer(stateHolder));
            }
        });
    }

    protected ExpandProperties createStateHolder() {
        return new ExpandProperties(this);
    }

    public String getInitialState() {
        return "default";
    }

    public static final class SizeInfo {
        public int width;
        public int height;
    }

    /** Where an expanded ad goes and how large: a URL to open instead, or this view itself. */
    public static final class ExpandParams {
        /**
         * A width, height or orientation of -1 marks a value the page left out, as expand fills
         * them.
         */
        public final String url;
        public final int width;
        public final int height;
        public final int orientation;

        public ExpandParams(String url, int width, int height, int orientation) {
            this.url = url;
            this.width = width;
            this.height = height;
            this.orientation = orientation;
        }
    }

    /** A web view closed through its closer rather than through the listener. */
    public static class ClosedState extends MraidWebView {
        public interface Closer {
            void close();
        }

        public Closer closer;

        public ClosedState(Context context, boolean isInterstitial, AdWebViewListener listener, Closer closer) {
            super(context, isInterstitial, listener);
            this.closer = closer;
        }
    }

    /** Keeps web views for an expanded activity to pick up by id, for a while. */
    public static final class WebViewCache {
        /**
         * A ConcurrentHashMap allows puts and removes from different threads without extra
         * locking.
         */
        private final Map<String, MraidWebView> views = new ConcurrentHashMap<>();

        /**
         * Returns a fresh random id. After timeoutMillis the entry is dropped on the main thread
         * whether or not it was taken. timeoutMillis is unboxed, so passing null throws.
         */
        public String store(final MraidWebView view, Long timeoutMillis) {
            final String id = UUID.randomUUID().toString();
            views.put(id, view);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    views.remove(id);
                }
            }, timeoutMillis);
            return id;
        }

        public MraidWebView remove(String id) {
            // Removes the view as it is returned, so each id yields its view once; a null, unknown
            // or expired id gives null.
            return id == null ? null : views.remove(id);
        }
    }

    /**
     * The bridge: the ad's state and its calls from the page. States are "loading", "default",
     * "expanded", "resized" and "hidden".
     */
    public static class ExpandProperties {
        public final MraidWebView mraidView;
        /**
         * volatile so that a write made on one thread is seen by tasks reading it on another.
         */
        public volatile String state = "loading";
        public boolean viewable;
        public boolean sizeReady;
        public boolean sendPositions;
        /**
         * True from the page's resize call until the ResizeTask that applies it finishes.
         */
        public boolean resizeRequired;
        public int resizeWidth;
        public int resizeHeight;
        public int resizeOffsetX;
        public int resizeOffsetY;

        public ExpandProperties(MraidWebView mraidView) {
            this.mraidView = mraidView;
        }

        @JavascriptInterface
        public void expand(String json) {
            // Bad or null JSON becomes an empty object, so every value below falls back to its
            // default.
            JSONObject params = parse(json);
            mainHandler.post(new ExpandTask(this, new ExpandParams(params.optString("url", null),
                    params.optInt("width", -1), params.optInt("height", -1), params.optInt("orientation", -1))));
        }

        @JavascriptInterface
        public void resize(String json) {
            JSONObject params = parse(json);
            // Missing keys read as 0 here, unlike expand's -1. The four values are stored on the
            // bridge for the posted task to read later.
            resizeWidth = params.optInt("width");
            resizeHeight = params.optInt("height");
            resizeOffsetX = params.optInt("offsetX");
            resizeOffsetY = params.optInt("offsetY");
            resizeRequired = true;
            mainHandler.post(new ResizeLoadTask(this));
        }

        @JavascriptInterface
        public void close(String json) {
            // The JSON argument is ignored.
            mainHandler.post(new CloseTask(this));
        }

        /**
         * Never throws: a parse error gives an empty object.
         */
        private static JSONObject parse(String json) {
            try {
                return json == null ? new JSONObject() : new JSONObject(json);
            } catch (JSONException e) {
                return new JSONObject();
            }
        }

        public void setState(String newState) {
            // The field changes at once on the calling thread, but the page hears of it only
            // later, when StateUpdater runs on the main thread.
            state = newState;
            mainHandler.post(new StateUpdater(this, newState));
        }

        public void reportError(String message, String action) {
            Log.e(LOGGER.getTag(), action + ": " + message);
            // Logs the error and then raises it in the page. callJs JSON-quotes string arguments,
            // so a message that contains quotes stays a single literal.
            mraidView.callJs("MmJsBridge.mraid.throwMraidError", message, action);
        }

        public void setMaxSize(int width, int height) {
            mraidView.callJs("MmJsBridge.mraid.setMaxSize", width, height);
        }

        public void setContextInfo(JSONObject info) {
            mraidView.callJs("MmJsBridge.mraid.setContextInfo", info);
        }

        public void updateViewable() {
            // isShown is true only when this view and all of its ancestors are visible and the
            // view is attached to a window.
            viewable = mraidView.isShown();
        }

        public boolean isLocationAvailable() {
            // checkCallingOrSelfPermission also counts this app's own grant, so this is true when
            // the app holds fine location.
            return mraidView.getContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
        }

        /** Position and size of the view in its window, in dp. */
        public JSONObject getPositionJson() {
            int[] location = new int[2];
            mraidView.getLocationInWindow(location);
            // All four values are divided by density and truncated: at density 2, a view at x 300
            // px that is 641 px wide reports x 150 and width 320.
            float density = mraidView.getResources().getDisplayMetrics().density;
            JSONObject position = new JSONObject();
            try {
                position.put("x", (int) (location[0] / density));
                position.put("y", (int) (location[1] / density));
                position.put("width", (int) (mraidView.getWidth() / density));
                position.put("height", (int) (mraidView.getHeight() / density));
            } catch (JSONException e) {
                Log.e(LOGGER.getTag(), "Error creating position json", e);
            }
            return position;
        }

        /** From now on the view's position is sent to the page. */
        public void updateSize() {
            sendPositions = true;
            mainHandler.post(new PositionUpdater(this));
        }

        /** Takes a resized view out of the resize layer and clears its place holder. */
        public void closeResize() {
            // The view leaves the resize layer first, and then the placeholder, if there is one,
            // leaves the original parent. The saved original fields are left as they are.
            ActivityUtils.detachFromParent(mraidView);
            if (mraidView.placeholder != null) {
                ActivityUtils.detachFromParent(mraidView.placeholder);
            }
        }
    }

    /**
     * Resizes the view to the bridge's resize size: the view moves to the top layer of its
     * activity, at its place plus the offsets, and a place holder keeps its place in its parent.
     */
    public static class ResizeTask {
        public final Context context;
        public final ExpandProperties properties;

        public ResizeTask(Context context, ExpandProperties properties) {
            this.context = context;
            this.properties = properties;
        }

        /**
         * Must run on the main thread because it moves views between parents.
         */
        public void execute() {
            MraidWebView view = properties.mraidView;
            String state = properties.state;
            // Resizing is refused while loading, hidden or expanded, and always for interstitials;
            // it goes ahead from the default or resized state.
            if ("loading".equals(state) || "hidden".equals(state) || "expanded".equals(state) || view.isInterstitial) {
                properties.reportError(String.format("Cannot resize in current state<%s>", state), "resize");
                return;
            }
            Activity activity = ActivityUtils.getActivity(view);
            ViewGroup root = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
            ViewParent parent = view.getParent();
            // Needs both the activity's content root, which is the layer the view moves to, and a
            // ViewGroup parent; otherwise it reports an error and leaves the view untouched.
            if (root == null || !(parent instanceof ViewGroup)) {
                properties.reportError("Unable to resize", "resize");
                return;
            }
            // Positions are taken in window coordinates. When the view is already resized they
            // come from the placeholder, because the view itself has moved; otherwise they come
            // from the view.
            int[] origin = new int[2];
            int[] rootOrigin = new int[2];
            (view.placeholder != null ? view.placeholder : view).getLocationInWindow(origin);
            root.getLocationInWindow(rootOrigin);
            // Only the first resize moves the view. A later resize from the resized state only
            // changes size and offset and keeps the first saved originals.
            if (!"resized".equals(state)) {
                view.originalParent = (ViewGroup) parent;
                view.originalLayoutParams = view.getLayoutParams();
                view.defaultPosition = new Point((int) view.getTranslationX(), (int) view.getTranslationY());
                view.placeholder = new View(context);
                int index = view.originalParent.indexOfChild(view);
                view.originalParent.removeView(view);
                // The placeholder takes the same index and layout params, so the siblings stay
                // where they were.
                view.originalParent.addView(view.placeholder, index, view.originalLayoutParams);
                // Added last, so it draws above the root's other children.
                root.addView(view);
            }
            float density = context.getResources().getDisplayMetrics().density;
            // The dp size becomes px: 320 x 50 at density 3 is 960 x 150.
            view.setLayoutParams(new FrameLayout.LayoutParams((int) (properties.resizeWidth * density),
                    (int) (properties.resizeHeight * density)));
            // The translation is the distance from the root to the old slot plus the page's offset
            // in px. A slot at window x 40, a root at x 0 and offsetX 10 at density 2 give a
            // translation of 60.
            view.setTranslationX(origin[0] - rootOrigin[0] + properties.resizeOffsetX * density);
            view.setTranslationY(origin[1] - rootOrigin[1] + properties.resizeOffsetY * density);
            // Clears the pending flag, and setState then tells the page the new state.
            properties.resizeRequired = false;
            properties.setState("resized");
        }
    }
}
