/*
 * Drives AdManager's interstitial, banner and native paths from a SplashActivity after the shared
 * test config has been applied through AdTestSupport. setUp clears AdManager's statics before
 * building the activity, so each test starts with no instance and no completion listener. The
 * AdStandIns fill switch decides per network whether an ad is available. Interstitial tests count
 * completions in finished, which the completion lambda increments. idle() runs whatever the
 * manager posted to the main looper before the count is read.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ads.AdStandIns;

/** Interstitials, banners and natives under the test config (AdMob, Facebook, StartApp in turn). */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private SplashActivity activity;
    /**
     * A one-element array, so the lambdas in showInterstitial and in the tests can increment it.
     */
    private final int[] finished = {0};

    @Before
    public void setUp() {
        AdTestSupport.reset();
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void showInterstitial() {
        AdManager.getInstance(activity).showInterstitial(activity, () -> finished[0]++);
    }

    @Test
    public void adsOffFinishesAtOnce() throws Exception {
        JSONObject config = AdTestSupport.config();
        // app_adShowStatus 0 turns ads off, so the completion runs synchronously, without any
        // idle.
        config.getJSONObject("APP_SETTINGS").put("app_adShowStatus", 0);
        AdTestSupport.apply(activity, config);

        showInterstitial();

        assertEquals(1, finished[0]);
    }

    @Test
    public void noFillFinishesOnce() throws Exception {
        AdTestSupport.apply(activity, AdTestSupport.config());
        AdManager.getInstance(activity).preloadInterstitials(activity);
        idle();

        // With no network filled, preloading finds nothing, yet showing must still call the
        // completion exactly once.
        showInterstitial();
        idle();

        assertEquals(1, finished[0]);
    }

    @Test
    public void filledInterstitialShowsAndFinishesWhenClosed() throws Exception {
        AdStandIns.setFill(AdStandIns.Network.ADMOB, true);
        AdTestSupport.apply(activity, AdTestSupport.config());
        AdManager.getInstance(activity).preloadInterstitials(activity);
        idle();

        showInterstitial();
        // Right after the show call the completion has not run; it only runs once the looper is
        // idled.
        assertEquals(0, finished[0]);
        idle();

        assertEquals(1, finished[0]);
    }

    @Test
    public void anInterstitialThatFailsToShowLetsTheFlowGoOn() throws Exception {
        AdTestSupport.apply(activity, AdTestSupport.config());
        AdManager manager = AdManager.getInstance(activity);
        // The callback below reports through the static adCompletionListener rather than through a
        // per-call lambda.
        AdManager.adCompletionListener = () -> finished[0]++;

        // An empty anonymous subclass is enough to hand InterstitialCallback a holder, since only
        // the failure-to-show path is exercised.
        new InterstitialCallback(new AdManager.InterstitialHolder(manager, activity) {}).onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        idle();

        assertEquals(1, finished[0]);
    }

    @Test
    public void filledStartAppInterstitialFinishesWhenHidden() throws Exception {
        AdStandIns.setFill(AdStandIns.Network.STARTAPP, true);
        AdTestSupport.apply(activity, AdTestSupport.config());
        // There is no preload call here; the STARTAPP ad is expected to be ready from applying the
        // config and idling alone.
        idle();

        showInterstitial();
        idle();

        assertEquals(1, finished[0]);
    }

    @Test
    public void bannerAndNativeStayEmptyWithoutFillAndTakeAFilledAd() throws Exception {
        AdTestSupport.apply(activity, AdTestSupport.config());
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout nativeBanner = new FrameLayout(activity);
        FrameLayout nativeAd = new FrameLayout(activity);
        AdManager manager = AdManager.getInstance(activity);

        manager.showBanner(banner, AdManager.ads, AdManager.fbBannerIds[0]);
        manager.showNativeBanner(nativeBanner, AdManager.admobBannerIds[0], AdManager.fbNativeBannerIds[0]);
        manager.showNative(nativeAd, AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        idle();

        // Without fill, none of the three containers receives a child view.
        assertEquals(0, banner.getChildCount());
        assertEquals(0, nativeBanner.getChildCount());
        assertEquals(0, nativeAd.getChildCount());

        // After Network.FACEBOOK is filled, asking again must add exactly one view to the same
        // banner container.
        AdStandIns.setFill(AdStandIns.Network.FACEBOOK, true);
        manager.showBanner(banner, AdManager.ads, AdManager.fbBannerIds[0]);
        idle();

        assertEquals(1, banner.getChildCount());
    }
}
