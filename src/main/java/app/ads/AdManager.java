/*
 * Runs ad display for banners, native banners, native ads and interstitials across AdMob, Facebook
 * Audience Network, Unity Ads, StartApp and custom in-app ads, driven by a JSON settings response
 * cached in SharedPreferences. The constructor and loadSettings parse that response into static
 * switches and id slots, and loadSettings then reports through an AdCallback and starts the
 * enabled SDKs. Each show call builds a queue of platform names from the stored sequence or
 * alternate list and passes its head to a load or display method. When that platform is disabled
 * or has no id or ad, the method calls the matching loadNext or showNextInterstitial method, which
 * drops the head and tries the next entry. Ad unit ids come either from nextAdUnitId, a counter
 * kept in preferences, or from rotateAdUnitId, a stored list that gives up one id per load
 * failure. Interstitial requests share a single AdCompletionListener, which is fired and cleared
 * when the flow ends.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzbey;
import com.google.android.gms.internal.ads.zzbnw;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzciz;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.ContentValues.TAG;

/**
 * Most state is static, so every parse and every instance shares it. getInstance keeps one shared
 * instance. The public constructor can build more, and those share the static fields but keep
 * their own id fields, queues and loaded interstitials.
 */
public class AdManager {

    /**
     * Created by the first getInstance call and kept for the process. Later calls return it even
     * when they pass a different context.
     */
    public static AdManager instance = null;

    /**
     * Replaced on every getInstance call and in the constructor, so it holds the context of the
     * latest caller. The Unity paths cast it to Activity, so that caller must be an Activity when
     * those paths run.
     */
    public static Context appContext;

    /**
     * Preferences file named after the package. It holds the cached settings response, the parsed
     * settings, the per-format id counters and the rotation lists. It is set in the constructor,
     * so getInstance must run before any other method reads it.
     */
    public static SharedPreferences prefs;

    /**
     * Shared StartApp interstitial, preloaded once the StartApp SDK starts, and the object
     * displayInterstitial shows for StartApp.
     */
    public static StartAppAd startAppAd;
    /**
     * The show counters start at -1 because each show call increments before use, so the first
     * request sees 0 and takes the first alternate platform. bannerShowCount is shared by
     * showBanner and showNativeBanner.
     */
    public static int bannerShowCount = -1;
    public static int nativeShowCount = -1;
    public static int interstitialShowCount = -1;
    /**
     * Counts every showInterstitial call, including ones skipped by the stride check. The first
     * call makes it 0, which passes the modulo test.
     */
    public static int interstitialRequestCount = -1;

    // an interstitial is shown on every mainClickCount-th call
    public static int mainClickCount=0;
    /**
     * Position within the mainClickCount cycle in displayInterstitial. It starts at 1, rises by
     * one per skipped call and returns to 1 when it equals mainClickCount. Example with
     * mainClickCount 3: the calls that see 1 and 2 skip, and the call that sees 3 shows and
     * resets.
     */
    public static int dialogCounter=1;

    /**
     * Single slot for the caller waiting on the current interstitial request. A new
     * showInterstitial call overwrites it, and onInterstitialDone fires and clears it, so each
     * stored listener runs at most once.
     */
    public static AdCompletionListener adCompletionListener;

    public static String privacyPolicyLink = "";
    // 1 for show update dialog, 0 for not
    public static int updateAppDialogStatus = 0;
    // 1 for redirect other app, 0 for no redirection, for open new version another app.
    // if show otherapp, then other data will not work of this app as it is new version or completely different app.
    public static int redirectOtherAppStatus = 0;
    // 1 for show progress dialog, 0 for not
    public static int dialogBeforeAdShow=0;
    // 0 for no ad, otherwise ads are shown
    public static int adShowStatus = 1;
    /**
     * Copied from app_mainClickCntSwAd. The constructor also writes the same value into
     * mainClickCount, but loadSettings updates only this field.
     */
    public static int mainClickCntSwAd=0;
    /**
     * Request stride for showInterstitial: with value n, only every n-th request, counting from 0,
     * reaches an ad. A value of 0 lets every request through.
     */
    public static int innerClickCntSwAd;
    public static String firstBtnText="";
    /**
     * Ids supplied by the show methods for the current request. The ids without a starting value
     * stay null until showBanner, showNative or showNativeBanner sets them, and the load methods
     * call equals on them. An empty id skips that platform, and "random" forces rotation.
     */
    public String admobBannerId;
    /**
     * These start as empty strings so preloadInterstitials can compare the last loaded id with a
     * freshly picked one. loadAdmobInterstitial and loadFacebookInterstitial overwrite them.
     */
    public String admobInterstitialId = "";
    public String admobNativeId;
    public String fbBannerId;
    public String fbInterstitialId = "";
    public String fbNativeId;
    public String fbNativeBannerId;
    /**
     * Five slots per format, read by the rotation code. Empty slots are skipped by nextAdUnitId
     * and joinIds. The parsers write slot 0 from the Banner1, Interstitial1, Native1 and
     * NativeBanner1 keys.
     */
    public static String admobBannerIds[] = {"","","","",""};
    public static String admobInterstitialIds[] = {"","","","",""};
    public static String admobNativeIds[] = {"","","","",""};
    public static String fbInterstitialIds[] = {"","","","",""};
    public static String fbBannerIds[] = {"","","","",""};
    public static String fbNativeBannerIds[] = {"","","","",""};
    public static String fbNativeIds[] = {"","","","",""};
    /**
     * StartApp is parsed in the constructor but not in loadSettings, so startAppId and
     * startAppShowStatus keep the values from the constructor's parse.
     */
    public static String startAppId = "";
    /**
     * Passed to UnityAds.initialize when Unity is enabled and this id is non-empty.
     */
    public static String unityAppId = "";
    /**
     * The fields from here to dwnLink are filled from the EXTRA_DATA object by both parsers. This
     * class only stores them.
     */
    public static String extraPage="";
    public static int vPage;
    public static String gameId="";
    public static String qureka="";
    public static int blink;
    public static int blinkTime;
    public static int vPlayer;
    public static int wStatus;
    public static String vLink="";
    public static String vId="";
    public static String vpnBtn="";
    public static String ads="";
    public static String adsNative="";
    public static String oneSignal="";
    public static int dwnLink;

    // 0 for disable, 1 for enable
    public static int admobShowStatus = 0;
    public static int fbShowStatus = 0;
    public static int startAppShowStatus = 0;
    public static int unityShowStatus = 0;
    /**
     * Each show status gates its platform in every load and display branch. A platform whose
     * status is not 1 falls through to the next queue entry.
     */
    public static int customShowStatus = 0;

    // 0 rotates the ad unit id on every request
    // 2 falls back one by one through the configured ids when loading fails
    public static int admobLoadIdsType = 0;
    /**
     * Same modes as admobLoadIdsType, applied to Facebook ids. For interstitials, mode 0 also
     * makes loadFacebookInterstitial replace the id it is given with the result of nextAdUnitId.
     */
    public static int fbLoadIdsType = 0;

    /**
     * Set to the last AdMob interstitial handed to onAdLoaded and reset to null when a load fails.
     * displayInterstitial shows it whenever it is non-null.
     */
    public InterstitialAd admobInterstitial;
    /**
     * Replaced with a new object on every loadFacebookInterstitial call. displayInterstitial shows
     * it only after isAdLoaded reports true.
     */
    public com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Placement name passed to UnityAds.show for interstitials.
     */
    public String unityPlacementId = "Interstitial_Android";

    /**
     * Rebuilt on every displayInterstitial call. It is shown for two seconds before an ad only
     * when dialogBeforeAdShow is 1.
     */
    public Dialog loadingDialog;

    // custom ads
    public static List<AdItem> customAdList = new ArrayList<>();
    /**
     * Rotation positions into each format's filtered custom list. Each load method increments its
     * own position after placing a custom ad, and pickCustomAd takes the position modulo the list
     * size.
     */
    public static int customBannerIndex = 0;
    public static int customNativeBannerIndex = 0;
    public static int customNativeIndex = 0;
    public static int customInterstitialIndex = 0;

    /**
     * Platform names still to try for the current request, head first. The show methods replace
     * each queue, and the loadNext methods and showNextInterstitial drop the head. bannerQueue is
     * shared by banners and native banners, so a new request replaces the list that an earlier
     * request may still be falling back through.
     */
    public ArrayList<String> bannerQueue = new ArrayList<>();
    public ArrayList<String> nativeQueue = new ArrayList<>();
    public ArrayList<String> interstitialQueue = new ArrayList<>();

    /**
     * Records the context before the null check, so even an existing instance sees the new
     * caller's context through appContext.
     */
    public static AdManager getInstance(Context context) {
        appContext = context;

        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * Opens the preferences and resets the id counters. When a cached response exists, it parses
     * that response into the static settings and writes part of it back to preferences.
     */
    public AdManager(Context context) {
        appContext = context;

        prefs = appContext.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        // Empty when no response has been cached. In that case only the counter reset runs and all
        // settings keep their defaults.
        final String response = prefs.getString("response", "");

        // Resetting the counters here means nextAdUnitId starts each process at count 0 for every
        // format.
        editor.putInt("count_admob_B", 0);
        editor.putInt("count_admob_I", 0);
        editor.putInt("count_admob_N", 0);
        editor.putInt("count_facebook_B", 0);
        editor.putInt("count_facebook_NB", 0);
        editor.putInt("count_facebook_I", 0);
        editor.putInt("count_facebook_N", 0);
        editor.commit();

        if(!response.isEmpty()){
            try {
                // Every getInt and getString throws JSONException on a missing or mistyped key,
                // which ends the parse at that point. Fields assigned before it keep their new
                // values, and the rest keep what they had.
                JSONObject obj2 = new JSONObject(response);

                //App Settings data parsing
                JSONObject appSettingsObj = obj2.getJSONObject("APP_SETTINGS");
                // The value is discarded, but the call still throws when the key is missing, which
                // ends the parse.
                appSettingsObj.getString("app_accountLink");
                privacyPolicyLink = appSettingsObj.getString("app_privacyPolicyLink");

                updateAppDialogStatus = appSettingsObj.getInt("app_updateAppDialogStatus");
                redirectOtherAppStatus = appSettingsObj.getInt("app_redirectOtherAppStatus");
                dialogBeforeAdShow = appSettingsObj.getInt("app_dialogBeforeAdShow");
                adShowStatus = appSettingsObj.getInt("app_adShowStatus");
                firstBtnText=appSettingsObj.getString("firstBtnText");
                mainClickCntSwAd = appSettingsObj.getInt("app_mainClickCntSwAd");
                // The same value also becomes mainClickCount, which sets the interstitial cycle
                // length used by displayInterstitial.
                mainClickCount = appSettingsObj.getInt("app_mainClickCntSwAd");
                innerClickCntSwAd = appSettingsObj.getInt("app_innerClickCntSwAd");
                boolean app_AppOpenAdStatus = appSettingsObj.getInt("app_AppOpenAdStatus") == 1;

                // These stored values are what the show methods later read back to build their
                // queues.
                SharedPreferences.Editor editor_app_settings = prefs.edit();
                editor_app_settings.putString("app_name",appSettingsObj.getString("app_name"));
                editor_app_settings.putString("app_logo",appSettingsObj.getString("app_logo"));
                editor_app_settings.putString("app_privacyPolicyLink", privacyPolicyLink);

                editor_app_settings.putInt("app_updateAppDialogStatus", updateAppDialogStatus);
                editor_app_settings.putString("app_versionCode",appSettingsObj.getString("app_versionCode"));
                editor_app_settings.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
                editor_app_settings.putString("app_newPackageName",appSettingsObj.getString("app_newPackageName"));

                editor_app_settings.putInt("app_adShowStatus", adShowStatus);
                editor_app_settings.putString("firstBtnText",firstBtnText);
                editor_app_settings.putInt("app_howShowAdInterstitial",appSettingsObj.getInt("app_howShowAdInterstitial"));
                editor_app_settings.putString("app_adPlatformSequenceInterstitial",appSettingsObj.getString("app_adPlatformSequenceInterstitial"));
                editor_app_settings.putString("app_alernateAdShowInterstitial",appSettingsObj.getString("app_alernateAdShowInterstitial"));
                editor_app_settings.putInt("app_howShowAdNative",appSettingsObj.getInt("app_howShowAdNative"));
                editor_app_settings.putString("app_adPlatformSequenceNative",appSettingsObj.getString("app_adPlatformSequenceNative"));
                editor_app_settings.putString("app_alernateAdShowNative",appSettingsObj.getString("app_alernateAdShowNative"));
                editor_app_settings.putInt("app_howShowAdBanner",appSettingsObj.getInt("app_howShowAdBanner"));
                editor_app_settings.putString("app_adPlatformSequenceBanner",appSettingsObj.getString("app_adPlatformSequenceBanner"));
                editor_app_settings.putString("app_alernateAdShowBanner",appSettingsObj.getString("app_alernateAdShowBanner"));

                editor_app_settings.putInt("app_mainClickCntSwAd",mainClickCntSwAd);
                editor_app_settings.putInt("app_innerClickCntSwAd",innerClickCntSwAd);
                editor_app_settings.putBoolean("app_AppOpenAdStatus",app_AppOpenAdStatus);

                editor_app_settings.commit();

                // ADMOB Ads Data parsing
                JSONObject admobObj = obj2.getJSONObject("PLACEMENT").getJSONObject("Admob");
                admobShowStatus = admobObj.getInt("ad_showAdStatus");
                admobLoadIdsType = admobObj.getInt("ad_loadAdIdsType");
                // Value discarded; a missing key still aborts the rest of the parse.
                admobObj.getString("AppID");

                admobBannerIds[0] = admobObj.getString("Banner1");
                admobInterstitialIds[0] = admobObj.getString("Interstitial1");
                admobNativeIds[0] = admobObj.getString("Native1");

                // Extra data parsing
                JSONObject ada = obj2.getJSONObject("EXTRA_DATA");
                ads=ada.getString("ads");
                adsNative=ada.getString("adsnative");
                blink=ada.getInt("blink");
                blinkTime=ada.getInt("blink_time");
                extraPage=ada.getString("extrapage");
                vPage=ada.getInt("vpage");
                dwnLink=ada.getInt("dwn_link");
                vPlayer=ada.getInt("v_player");
                wStatus=ada.getInt("w_status");
                qureka=ada.getString("qureka");
                gameId=ada.getString("gameid");
                vLink=ada.getString("vlink");
                vId=ada.getString("vid");
                vpnBtn=ada.getString("vpn_btn");
                oneSignal=ada.getString("onesignal");

                // Facebook Ads Data Parsing

                JSONObject facebookObj = obj2.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");
                fbShowStatus = facebookObj.getInt("ad_showAdStatus");
                fbLoadIdsType = facebookObj.getInt("ad_loadAdIdsType");
                fbBannerIds[0] = facebookObj.getString("Banner1");
                fbNativeBannerIds[0] = facebookObj.getString("NativeBanner1");
                fbInterstitialIds[0] = facebookObj.getString("Interstitial1");
                fbNativeIds[0] = facebookObj.getString("Native1");

                // StartApp Ads Data Parsing

                JSONObject startAppObj = obj2.getJSONObject("PLACEMENT").getJSONObject("StartApp");
                startAppShowStatus = startAppObj.getInt("ad_showAdStatus");
                startAppId = startAppObj.getString("AppID");

                // Unity Ads Data parsing

                JSONObject unityObj = obj2.getJSONObject("PLACEMENT").getJSONObject("Unity");
                unityShowStatus = unityObj.getInt("ad_showAdStatus");
                unityAppId = unityObj.getString("AppID");

                // MyCustomAds Data Parsing

                JSONObject customObj = obj2.getJSONObject("PLACEMENT").getJSONObject("MyCustomAds");
                // The empty catch makes a parse failure silent, leaving whatever mix of parsed and
                // default values was reached.
                customShowStatus = customObj.getInt("ad_showAdStatus");

            } catch (Exception e) {

            }

        }
    }


    /**
     * Loads one banner from the named platform into the container. When that platform is disabled
     * or has no id or ad, it moves on through loadNextBanner. adType must exactly equal one of the
     * platform names tested below.
     */
    public void loadBannerAd(final String adType, final ViewGroup bannerAdContainer){
        if(adType.equals("Admob") && admobShowStatus==1){

            // The passed id acts as a switch. An empty id skips AdMob. A non-empty id is replaced
            // by the next rotated id in modes 0 and 2, or when it is "random". In other modes a
            // non-random id is used as given.
            if(admobLoadIdsType==0 || admobLoadIdsType==2 || admobBannerId.equals("random")) {
                if(!admobBannerId.isEmpty())
                    admobBannerId = nextAdUnitId("Admob", "B");
            }


            // admobShowStatus is already 1 here, so only a non-empty id decides between loading
            // and falling through.
            if(!admobBannerId.isEmpty() && (admobShowStatus!=0)) {
                AdView adView = new AdView(appContext);
                adView.setAdSize(AdSize.h);
                adView.setAdUnitId(admobBannerId);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                // The listener receives the container and the view; the view is not added to the
                // container in this method.
                adView.setAdListener(new AdMobBannerListener(this, bannerAdContainer, adView));
            } else {
                loadNextBanner(bannerAdContainer);
            }

        } else if(adType.equals("Facebookaudiencenetwork") && fbShowStatus == 1) {
            if(fbLoadIdsType==0 || fbLoadIdsType==2 || fbBannerId.equals("random")) {
                if(!fbBannerId.isEmpty())
                    fbBannerId = nextAdUnitId("Facebookaudiencenetwork", "B");
            }
            // Same rule as the AdMob branch: the show status always holds here, and only the id
            // decides.
            if(!fbBannerId.isEmpty() && (fbShowStatus!=0)) {
                com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(appContext, fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                FacebookBannerListener facebookBannerListener = new FacebookBannerListener(this, bannerAdContainer, fbAdView);
                fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(facebookBannerListener).build());
            } else {
                loadNextBanner(bannerAdContainer);
            }

        } else if(adType.equals("Unity") && unityShowStatus == 1){

            // Unity banners need an Activity, taken from appContext. The view is added before it
            // finishes loading, and this branch has no fallback to the next queue entry.
            final BannerView bannerView = new BannerView((Activity) appContext, "Banner_Android", new UnityBannerSize(320, 50));
            bannerView.load();
            bannerAdContainer.addView(bannerView);
            bannerView.setListener(new BannerListener(this));

        } else if(adType.equals("StartApp") && startAppShowStatus == 1){
            // The repeated show-status check always holds inside this branch, so only the app id
            // decides.
            if(!startAppId.isEmpty() && (startAppShowStatus!=0)) {
                StartAppNativeAd startAppNativeAd = new StartAppNativeAd(appContext);
                StartAppNativeListener startAppNativeListener = new StartAppNativeListener(this, startAppNativeAd, bannerAdContainer);
                NativeAdPreferences prefs = new NativeAdPreferences();
                prefs.setAutoBitmapDownload(true);
                prefs.setPrimaryImageSize(4);
                startAppNativeAd.loadAd(prefs, startAppNativeListener);
            } else {
                // A StartApp banner without an app id continues on the native-banner chain. That
                // chain reads the same bannerQueue but loads with loadNativeBannerAd.
                loadNextNativeBanner(bannerAdContainer);
            }
        } else if(adType.equals("MyCustomAds") && customShowStatus == 1){
            // Returns null when no cached custom ad lists "Banner" among its formats.
            AdItem item = pickCustomAd("Banner");
            if(item!=null) {
                View nativeAdLayout = LayoutInflater.from(appContext).inflate(R.layout.cust_banner, bannerAdContainer, false);

                ImageView iconView = nativeAdLayout.findViewById(R.id.icon);
                TextView titleTextView = nativeAdLayout.findViewById(R.id.primary);
                TextView bodyTextView = nativeAdLayout.findViewById(R.id.secondary);

                Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.cta);

                // Held as BaseRequestOptions and cast back below. The cast holds because
                // Glide.with(...).load(String) returns a RequestBuilder<Drawable>.
                // DiskCacheStrategy.ALL caches both the source and the transformed image.
                BaseRequestOptions imageRequest = Glide.with(appContext)
                        .load(item.appLogo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                ((RequestBuilder<Drawable>) imageRequest).listener(new ImageRequestListener(this, bannerAdContainer)).into(iconView);

                titleTextView.setText(item.appName);
                bodyTextView.setText(item.appShortDescription);
                nativeAdCallToAction.setText(item.appButtonName);

                nativeAdCallToAction.setOnClickListener(new LinkClickListener(this, item));

                // Clearing first keeps a single ad in the container when it is reused for later
                // requests.
                bannerAdContainer.removeAllViews();
                bannerAdContainer.addView(nativeAdLayout);
                // Advancing after display makes the next Banner pick take the next matching ad.
                // Example with three banner ads: positions 0, 1, 2, 3 pick the first, second,
                // third, then the first again.
                customBannerIndex++;
            } else {
                loadNextBanner(bannerAdContainer);
            }
        } else {
            loadNextBanner(bannerAdContainer);
        }
    }

    /**
     * Drops the platform that was just tried and loads the next one. When the queue runs out, the
     * container is left as it is and nothing more happens.
     */
    public final void loadNextBanner(final ViewGroup bannerAdContainer) {
        if(bannerQueue.size()!=0){
            bannerQueue.remove(0);
            if(bannerQueue.size()!=0){
                loadBannerAd(bannerQueue.get(0), bannerAdContainer);
            }
        }
    }

    /**
     * Drops the head and displays the next platform. With nothing left, it ends the request
     * through onInterstitialDone so the waiting caller still resumes.
     */
    public final void showNextInterstitial(final Context context) {
        if(interstitialQueue.size()!=0){
            interstitialQueue.remove(0);
            if(interstitialQueue.size()!=0){
                // When called from displayInterstitial's showing branch, dialogCounter has just
                // been reset to 1. The next platform is therefore tried only when mainClickCount
                // is 1. Otherwise this call ends the request and moves the counter to 2.
                displayInterstitial(interstitialQueue.get(0), context);
            } else {
                onInterstitialDone();
            }
        } else {
            onInterstitialDone();
        }
    }

    /**
     * Shows an interstitial from the named platform, but only on every mainClickCount-th call.
     * Other calls end the request at once and advance dialogCounter.
     */
    public final void displayInterstitial(String adType,final Context context){
        // Built on every call, including calls that skip or that show without the dialog.
        loadingDialog = new Dialog(context);

        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.ad_progress_dialog, null);
        loadingDialog.setContentView(view);
        loadingDialog.setCancelable(false);
        // Full width and content height. It is not cancelable, so it stays up until the timer
        // shows the ad.
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Example with mainClickCount 2: the first call sees 1, ends the request and sets the
        // counter to 2. The second call matches, resets the counter to 1 and shows.
        if(dialogCounter==mainClickCount){
            dialogCounter=1;
            if(adType.equals("Admob") && admobShowStatus == 1) {
                // A non-null field means an earlier load succeeded; a failed load sets it back to
                // null in loadAdmobInterstitial.
                if(admobInterstitial!=null){
                    if(dialogBeforeAdShow==1) {
                        loadingDialog.show();
                        // 2000 ms countdown. The ad is shown from onFinish after the dialog is
                        // dismissed, so the dialog covers the two seconds before the ad.
                        new CountDownTimer(2000, 10) {
                            public void onTick(long millisUntilFinished) {

                                int progress = (int) (millisUntilFinished / 10 / 2);
                            }

                            public void onFinish() {
                                loadingDialog.dismiss();
                                admobInterstitial.show((Activity) context);
                            }
                        }.start();
                    } else {
                        admobInterstitial.show((Activity) context);
                    }
                } else {
                    // Mode 2 restarts the stored rotation so the reload begins from slot 0.
                    if(admobLoadIdsType==2) {
                        admobInterstitialId = rotateAdUnitId("Admob", "I", "First");
                    }

                    // Starts a load for a later request and moves on at once; this request does
                    // not wait for it.
                    if(!admobInterstitialId.isEmpty())
                        loadAdmobInterstitial((Activity) context,admobInterstitialId);
                    showNextInterstitial(context);
                }

            } else if(adType.equals("Facebookaudiencenetwork") && fbShowStatus == 1){
                // A null object means loadFacebookInterstitial has never run, so the platform is
                // skipped without starting a load.
                if(fbInterstitial!=null) {
                    if(fbInterstitial.isAdLoaded()) {
                        if(dialogBeforeAdShow==1) {
                            loadingDialog.show();
                            new CountDownTimer(2000, 100) {
                                public void onTick(long millisUntilFinished) {

                                    int progress = (int) (millisUntilFinished / 10 / 2);
                                }

                                public void onFinish() {
                                    loadingDialog.dismiss();
                                    fbInterstitial.show();
                                }
                            }.start();
                        } else {
                            fbInterstitial.show();
                        }
                    } else {
                        // Restarts the Facebook rotation from slot 0 before reloading. The current
                        // request falls through to the next platform without waiting.
                        if(fbLoadIdsType==2){
                            fbInterstitialId = rotateAdUnitId("Facebookaudiencenetwork", "I", "First");
                        }
                        loadFacebookInterstitial((Activity) context,fbInterstitialId);
                        showNextInterstitial(context);
                    }

                } else {
                    showNextInterstitial(context);
                }
            } else if(adType.equals("Unity") && unityShowStatus == 1){
                // Uses appContext, not the context passed in, as the Activity. No fallback or
                // completion is handled in this method; the listener receives this manager.
                UnityAds.show((Activity) appContext, unityPlacementId, new UnityAdsShowOptions(), new UnityShowListener(this));
            } else if(adType.equals("StartApp") && startAppShowStatus == 1){
                // startAppAd is created only in proceedAdsInitialisation. A failed display moves
                // on to the next platform; a closed ad ends the request.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                        onInterstitialDone();
                    }

                    @Override
                    public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                    }

                    @Override
                    public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                        showNextInterstitial(context);
                    }
                });
            } else if(adType.equals("MyCustomAds") && customShowStatus == 1){
                // pickCustomAd does not change customInterstitialIndex, so the logging call below
                // returns the same item.
                final AdItem item =AdManager.getInstance(appContext).pickCustomAd("Interstitial");
                Log.e(TAG, "displayInterstitialAd: -----------------77"+AdManager.getInstance(appContext).pickCustomAd("Interstitial"));
                if(item!=null) {
                    try {
                        // Construction and show run inside the try, so any exception falls through
                        // to the next platform.
                        InterstitialDialog dialog = new InterstitialDialog(appContext, item);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        // The dismiss callback closes the dialog and ends the request.
                        dialog.dismissListener = new InterstitialDialog.DismissListener() {
                            @Override
                            public void onDismiss() {
                                dialog.dismiss();
                                onInterstitialDone();
                            }
                        };
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showNextInterstitial(context);
                    }
                } else {
                    showNextInterstitial(context);
                }
            } else {
                showNextInterstitial(context);
            }
        } else {
            // The listener runs before the counter advances, so a listener that starts another
            // request at once still sees the old dialogCounter.
            onInterstitialDone();
            dialogCounter++;
        }
    }


    /**
     * Native-banner counterpart of loadBannerAd. AdMob still serves a standard banner with
     * admobBannerId, Facebook uses its native-banner format with fbNativeBannerId, and there is no
     * Unity branch, so Unity entries move on to the next platform.
     */
    public void loadNativeBannerAd(final String adType, final ViewGroup bannerAdContainer){

        if(adType.equals("Admob") && admobShowStatus == 1){

            // AdMob native banners share admobBannerId and the "B" counter with loadBannerAd.
            if(admobLoadIdsType==0 || admobLoadIdsType==2 || admobBannerId.equals("random")) {
                if(!admobBannerId.isEmpty())
                    admobBannerId = nextAdUnitId("Admob", "B");
            }


            if(!admobBannerId.isEmpty()&& (admobShowStatus!=0)) {
                AdView adView = new AdView(appContext);
                adView.setAdSize(AdSize.h);
                adView.setAdUnitId(admobBannerId);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setAdListener(new AdViewListener(this, bannerAdContainer, adView));
            } else {
                loadNextNativeBanner(bannerAdContainer);
            }

        } else if(adType.equals("Facebookaudiencenetwork") && fbShowStatus == 1) {
            // Rotates with the "NB" counter, which is separate from the Facebook banner counter.
            if(fbLoadIdsType==0 || fbLoadIdsType==2 || fbNativeBannerId.equals("random")) {
                if(!fbNativeBannerId.isEmpty())
                    fbNativeBannerId = nextAdUnitId("Facebookaudiencenetwork", "NB");
            }

            // The show status always holds inside this branch, so an empty native-banner id alone
            // sends the request on.
            if(!fbNativeBannerId.isEmpty() && (fbShowStatus!=0)) {
                NativeBannerAd nativeBannerAd = new NativeBannerAd(appContext, fbNativeBannerId);
                NativeBannerListener nativeAdViewListener = new NativeBannerListener(this, bannerAdContainer, nativeBannerAd);
                nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdViewListener).build());
            } else {
                loadNextNativeBanner(bannerAdContainer);
            }

        } else if(adType.equals("StartApp") && startAppShowStatus == 1){
            if(!startAppId.isEmpty() && (startAppShowStatus!=0)) {
                StartAppNativeAd startAppNativeAd = new StartAppNativeAd(appContext);
                StartAppFallbackListener startAppNativeListener = new StartAppFallbackListener(this, startAppNativeAd, bannerAdContainer);
                NativeAdPreferences prefs = new NativeAdPreferences();
                prefs.setAutoBitmapDownload(true);
                prefs.setPrimaryImageSize(4);
                startAppNativeAd.loadAd(prefs, startAppNativeListener);
            } else {
                loadNextNativeBanner(bannerAdContainer);
            }

        } else if(adType.equals("MyCustomAds") && customShowStatus == 1) {
            // Picks among custom ads whose format list contains "NativeBanner". This layout also
            // fills the rating and download texts.
            AdItem item = pickCustomAd("NativeBanner");
            if(item!=null) {
                View nativeAdLayout = LayoutInflater.from(appContext).inflate(R.layout.cust_native_banner, bannerAdContainer, false);

                ImageView iconView = nativeAdLayout.findViewById(R.id.icon);
                TextView titleTextView = nativeAdLayout.findViewById(R.id.primary);
                TextView bodyTextView = nativeAdLayout.findViewById(R.id.secondary);
                TextView textViewRate = nativeAdLayout.findViewById(R.id.txt_rate);
                TextView textViewDownload = nativeAdLayout.findViewById(R.id.txt_download);
                Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.cta);

                BaseRequestOptions imageRequest = Glide.with(appContext)
                        .load(item.appLogo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                ((RequestBuilder<Drawable>) imageRequest).listener(new FallbackImageListener(this, bannerAdContainer)).into(iconView);


                titleTextView.setText(item.appName);
                bodyTextView.setText(item.appShortDescription);
                textViewRate.setText(item.appRating);
                textViewDownload.setText(item.appDownload);
                nativeAdCallToAction.setText(item.appButtonName);

                nativeAdCallToAction.setOnClickListener(new ActionClickListener(this, item));

                bannerAdContainer.removeAllViews();
                bannerAdContainer.addView(nativeAdLayout);
                // Advances the native-banner position only after the layout is attached.
                customNativeBannerIndex++;
            } else {
                loadNextNativeBanner(bannerAdContainer);
            }
        } else {
            loadNextNativeBanner(bannerAdContainer);
        }
    }

    /**
     * Same queue as loadNextBanner, but it continues with loadNativeBannerAd. A banner chain that
     * reaches this method keeps loading in native-banner style for the rest of the queue.
     */
    public final void loadNextNativeBanner(final ViewGroup bannerAdContainer) {
        if(bannerQueue.size()!=0){
            bannerQueue.remove(0);
            if(bannerQueue.size()!=0){
                loadNativeBannerAd(bannerQueue.get(0), bannerAdContainer);
            }
        }
    }


    /**
     * Loads one full native ad into the container, or moves on through loadNextNative. Unlike
     * banners, AdMob goes through an AdLoader here.
     */
    public final void loadNativeAd(String adType,ViewGroup nativeAdContainer){
        if(adType.equals("Admob") && admobShowStatus == 1){
            // Uses the separate "N" counter. The same empty and "random" rules as banners apply to
            // admobNativeId.
            if(admobLoadIdsType==0 || admobLoadIdsType==2 || admobNativeId.equals("random")) {
                if(!admobNativeId.isEmpty())
                    admobNativeId = nextAdUnitId("Admob", "N");
            }

            if(!admobNativeId.isEmpty() && (admobShowStatus!=0)) {
                AdLoader.Builder builder = new AdLoader.Builder(appContext, admobNativeId);

                // listener for the loaded native ad
                NativeAdBinder adBinder = new NativeAdBinder(this, nativeAdContainer);
                // Each registration step has its own try. A RemoteException in one step is logged,
                // and the loader is still built and asked to load.
                try {
                    builder.b.n2(new zzcbc(adBinder));
                } catch (RemoteException e) {
                    zzciz.h("Failed to add google native ad listener", e);
                }


                // AdListener for AdLoader
                AdLoadFailListener adLoadFailListener = new AdLoadFailListener(this, nativeAdContainer);

                try {
                    builder.b.v4(new zzbey(adLoadFailListener));
                } catch (RemoteException e) {
                    zzciz.h("Failed to set AdListener.", e);
                }

                // Default native options; no choices are set.
                NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
                try {
                    builder.b.c2(new zzbnw(adOptions));
                } catch (RemoteException e) {
                    zzciz.h("Failed to specify native ad options", e);
                }

                // Start loading ads here...
                AdLoader adLoader = builder.build();

                AdRequest adRequest = new AdRequest.Builder().build();
                // The loader is not kept in a field, so results arrive only through the binder and
                // the fail listener.
                adLoader.loadAd(adRequest);

            } else {
                loadNextNative(nativeAdContainer);
            }

        } else if(adType.equals("Facebookaudiencenetwork") && fbShowStatus == 1){
            // Facebook native ids use their own "N" counter; an empty id skips the platform.
            if(fbLoadIdsType==0 || fbLoadIdsType==2 || fbNativeId.equals("random")) {
                if(!fbNativeId.isEmpty())
                    fbNativeId = nextAdUnitId("Facebookaudiencenetwork", "N");
            }

            if(!fbNativeId.isEmpty() && (fbShowStatus!=0)) {
                NativeAd nativeAd = new NativeAd(appContext, fbNativeId);
                FbNativeAdListener nativeAdListener = new FbNativeAdListener(this, nativeAdContainer, nativeAd);
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
            } else {
                loadNextNative(nativeAdContainer);
            }

        } else if(adType.equals("StartApp") && startAppShowStatus == 1){
            // The show status always holds here; an empty StartApp app id alone sends the request
            // to the next native entry.
            if(!startAppId.isEmpty() && (startAppShowStatus!=0)) {
                StartAppNativeAd startAppNativeAd = new StartAppNativeAd(appContext);
                StartAppNativeBinder startAppNativeBinder = new StartAppNativeBinder(this, startAppNativeAd, nativeAdContainer);
                NativeAdPreferences prefs = new NativeAdPreferences();
                prefs.setAutoBitmapDownload(true);
                prefs.setPrimaryImageSize(4);
                startAppNativeAd.loadAd(prefs, startAppNativeBinder);
            } else {
                loadNextNative(nativeAdContainer);
            }
        } else if(adType.equals("MyCustomAds") && customShowStatus == 1) {
            // Needs the "Native" format. This layout uses appBanner as the large media image and
            // appLogo as the icon.
            AdItem item = pickCustomAd("Native");
            if(item!=null) {
                View nativeAdLayout = LayoutInflater.from(appContext).inflate(R.layout.cust_native, nativeAdContainer, false);

                ImageView mediaView = nativeAdLayout.findViewById(R.id.media_view);
                ImageView iconView = nativeAdLayout.findViewById(R.id.icon);
                TextView titleTextView = nativeAdLayout.findViewById(R.id.primary);
                TextView bodyTextView = nativeAdLayout.findViewById(R.id.body);
                TextView textViewRate = nativeAdLayout.findViewById(R.id.txt_rate);
                TextView textViewDownload = nativeAdLayout.findViewById(R.id.txt_download);

                Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.cta);

                titleTextView.setText(item.appName);
                bodyTextView.setText(item.appShortDescription);
                textViewRate.setText(item.appRating);
                textViewDownload.setText(item.appDownload);
                nativeAdCallToAction.setText(item.appButtonName);

                // The button and the icon each get a click listener built from the same item.
                nativeAdCallToAction.setOnClickListener(new StoreLinkListener(this, item));

                BaseRequestOptions imageRequest = Glide.with(appContext)
                        .load(item.appBanner)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                ((RequestBuilder<Drawable>) imageRequest).listener(new ImageLoadListener(this, nativeAdContainer)).into(mediaView);

                // The icon load has no request listener, so only the media image's outcome reaches
                // ImageLoadListener.
                BaseRequestOptions imageRequest2 = Glide.with(appContext)
                        .load(item.appLogo)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                ((RequestBuilder<Drawable>) imageRequest2).into(iconView);

                iconView.setOnClickListener(new StoreLinkClickListener(this, item));

                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdLayout);
                // Advances the native position only after the layout is attached, so a skipped
                // custom ad keeps its turn.
                customNativeIndex++;
            } else {
                loadNextNative(nativeAdContainer);
            }
        } else {
            loadNextNative(nativeAdContainer);
        }
    }

    /**
     * Drops the tried platform and loads the next native entry. An exhausted queue leaves the
     * container unchanged.
     */
    public final void loadNextNative(final ViewGroup nativeAdContainer) {
        if(nativeQueue.size()!=0){
            nativeQueue.remove(0);
            if(nativeQueue.size()!=0){
                loadNativeAd(nativeQueue.get(0), nativeAdContainer);
            }
        }
    }

    /**
     * Starts an asynchronous AdMob interstitial load. The result lands in admobInterstitial for a
     * later displayInterstitial call to show.
     */
    public final void loadAdmobInterstitial(final Activity context,String id) {
        Log.e("=====","loadAdmobInterstitial: "+id);
        // Recorded before the load, so preloadInterstitials treats this id as in use while the
        // load is pending and after it fails.
        admobInterstitialId = id;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,
                id, adRequest, new InterstitialHolder(this, context) {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        admobInterstitial = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // InterstitialCallback is built from this holder, which gives it the
                        // manager and the activity.
                        admobInterstitial.b(new InterstitialCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.b);
                        admobInterstitial = null;
                        // Mode 2 walks the stored rotation, taking the next remaining id on each
                        // failure until an empty id ends the chain. Example with ids A, B, C after
                        // a First pick of A: failures load B, then C, then stop.
                        if(admobLoadIdsType==2) {
                            admobInterstitialId = rotateAdUnitId("Admob", "I", "Next");
                            if(!admobInterstitialId.isEmpty())
                                loadAdmobInterstitial(context,admobInterstitialId);
                        }
                        // Only slot 0 is ever filled, so the retry with slot 1 runs only if it
                        // holds an id; an empty id would fail and retry without end.
                        if(!admobInterstitialIds[1].isEmpty())
                            loadAdmobInterstitial(context,admobInterstitialIds[1]);
                    }
                });
    }

    /**
     * Creates a new Facebook interstitial and starts loading it. The listener reloads after each
     * dismissal, so an ad is kept loading for the next request.
     */
    public final void loadFacebookInterstitial(final Activity context,String id) {
        // Mode 0 ignores the id argument and takes the next id from the counter. Every call,
        // including reloads after dismissal, therefore advances count_facebook_I.
        if(fbLoadIdsType==0) {
            id = nextAdUnitId("Facebookaudiencenetwork", "I");
        }
        fbInterstitialId = id;
        fbInterstitial = new com.facebook.ads.InterstitialAd(context, id);

        com.facebook.ads.InterstitialAdListener fbInterstitialAdListener = new AbstractAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // A successful load needs no action here; displayInterstitial checks isAdLoaded
                // before showing.
                super.onAdLoaded(ad);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                super.onError(ad, adError);
                // Mode 2 steps to the next stored id on each error until the stored list is empty.
                if(fbLoadIdsType==2) {
                    fbInterstitialId = rotateAdUnitId("Facebookaudiencenetwork", "I", "Next");
                    if(!fbInterstitialId.isEmpty())
                        loadFacebookInterstitial(context,fbInterstitialId);
                }
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                super.onInterstitialDismissed(ad);
                // After a dismissal, mode 2 restarts from slot 0 instead of continuing the stored
                // list.
                if(fbLoadIdsType==2) {
                    fbInterstitialId = rotateAdUnitId("Facebookaudiencenetwork", "I", "First");
                }
                // The reload starts before the waiting caller is resumed.
                loadFacebookInterstitial(context,fbInterstitialId);
                onInterstitialDone();
            }
        };


        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(fbInterstitialAdListener).build());
    }

    /**
     * Starts background loads for AdMob and Facebook interstitials. It skips a network whose
     * freshly picked id equals the id last passed to its load method.
     */
    public void preloadInterstitials(final Activity context){

        String adUnitId_Admob = "";
        String adUnitId_Facebook = "";

        // Ids are picked even when ads are off. For Facebook in any mode other than 2, picking
        // still advances count_facebook_I.
        if(admobLoadIdsType==2) {
            adUnitId_Admob = rotateAdUnitId("Admob", "I", "First");
        } else
            adUnitId_Admob = nextAdUnitId("Admob", "I");

        if(fbLoadIdsType==2) {
            adUnitId_Facebook = rotateAdUnitId("Facebookaudiencenetwork", "I", "First");
        } else
            adUnitId_Facebook = nextAdUnitId("Facebookaudiencenetwork", "I");

        if(adShowStatus!=0) {
            // The AdMob pick uses count_admob_I, which nextAdUnitId reads without raising. With
            // mode 0 the same id comes back each time, so later calls skip AdMob until
            // admobInterstitialId changes.
            if (admobShowStatus == 1 && !adUnitId_Admob.isEmpty() && !admobInterstitialId.equals(adUnitId_Admob)) {
                loadAdmobInterstitial(context, adUnitId_Admob);
            }
            // Example with Facebook mode 0, two ids and count 0: the pick above raises the count
            // to 1 and takes the second id. loadFacebookInterstitial then raises it to 2 and loads
            // the first id.
            if (fbShowStatus == 1 && !adUnitId_Facebook.isEmpty() && !fbInterstitialId.equals(adUnitId_Facebook)) {
                loadFacebookInterstitial(context, adUnitId_Facebook);
            }
        }
    }

    /**
     * Stores the ids for this request. When a network is connected and ads are on, it builds
     * bannerQueue and starts the first platform.
     */
    public void showBanner(ViewGroup bannerAdContainer, String admobBanner, String fbBanner){
        admobBannerId = admobBanner;
        fbBannerId = fbBanner;

        ConnectivityManager conMgr = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // With no active network nothing happens, and bannerShowCount is not advanced.
        if (activeNetwork != null && activeNetwork.isConnected() && adShowStatus!=0) {
            bannerShowCount++;

            // Mode 0 uses the plain sequence. Mode 1 uses an alternate head followed by the
            // sequence. Any other mode leaves the queue empty and loads nothing.
            int showStatus = prefs.getInt("app_howShowAdBanner", 0);
            String seq = prefs.getString("app_adPlatformSequenceBanner", "");
            String alt = prefs.getString("app_alernateAdShowBanner", "");

            bannerQueue = new ArrayList<>();

            if(showStatus == 0 && !seq.isEmpty()){
                // Entries are used exactly as split, so names must match the platform names in
                // loadBannerAd with no spaces.
                String[] seqStr = seq.split(",");
                for(int i=0;i<seqStr.length;i++){
                    bannerQueue.add(seqStr[i]);
                }
            } else if(showStatus == 1 && !alt.isEmpty()){

                String[] altStr = alt.split(",");
                // Finds the alternate entry at bannerShowCount modulo the list length. The loop
                // covers indices 0 to 10, so entries past the eleventh are never picked. Example:
                // alt "Admob,Unity" with count 3 gives 3 % 2 = 1, so the head is Unity.
                for(int j=0;j<=10;j++){
                    if (bannerShowCount % altStr.length == j ){
                        bannerQueue.add(altStr[j]);
                    }
                }

                // Appends the sequence after the head, skipping entries equal to the head, and
                // skipping all of them when no head was found. Example: head Unity with seq
                // "Admob,Unity,StartApp" gives Unity, Admob, StartApp. An empty sequence splits
                // into one empty name, which is queued and later falls through as an unknown
                // platform.
                String[] seqStr = seq.split(",");
                for(int i=0;i<seqStr.length;i++){
                    if(bannerQueue.size()==0 || bannerQueue.get(0).equals(seqStr[i])){
                        continue;
                    }
                    bannerQueue.add(seqStr[i]);
                }
            }

            if(bannerQueue.size()!=0) {
                loadBannerAd(bannerQueue.get(0), bannerAdContainer);
            }
        }
    }

    // Shows an interstitial on every innerClickCntSwAd-th request; otherwise the listener is called right away
    public void showInterstitial(final Context context,AdCompletionListener listener) {

        // Stored before any check. It replaces any listener still waiting from an earlier request,
        // which this class then no longer calls.
        adCompletionListener = listener;
        // Counted before the ad switch and stride checks, so skipped requests still move the
        // stride. Example with innerClickCntSwAd 3: counts 0, 3 and 6 pass, while counts 1, 2, 4
        // and 5 finish at once.
        interstitialRequestCount++;

        if(adShowStatus==0){
            listener.onFinished();
            adCompletionListener = null;
            return;
        } else {
            if(innerClickCntSwAd!=0){
                if(interstitialRequestCount%innerClickCntSwAd!=0){
                    listener.onFinished();
                    adCompletionListener = null;
                    return;
                }
            }
        }

        // Only requests that pass the stride advance this count, so alternation follows requests
        // that reach the platform queue, not every click.
        interstitialShowCount++;

        int showStatus = prefs.getInt("app_howShowAdInterstitial", 0);
        String seq = prefs.getString("app_adPlatformSequenceInterstitial", "");
        String alt = prefs.getString("app_alernateAdShowInterstitial", "");

        interstitialQueue = new ArrayList<>();

        if(showStatus == 0 && !seq.isEmpty()){
            String[] seqStr = seq.split(",");
            for(int i=0;i<seqStr.length;i++){
                interstitialQueue.add(seqStr[i]);
            }
        } else if(showStatus == 1 && !alt.isEmpty()){

            String[] altStr = alt.split(",");
            for(int j=0;j<=10;j++){
                if (interstitialShowCount % altStr.length == j ){
                    interstitialQueue.add(altStr[j]);
                }
            }

            String[] seqStr = seq.split(",");
            for(int i=0;i<seqStr.length;i++){
                if(interstitialQueue.size()==0 || interstitialQueue.get(0).equals(seqStr[i])){
                    continue;
                }
                interstitialQueue.add(seqStr[i]);
            }
        } else {
            // Unknown mode or empty list: the caller resumes immediately and the queue stays
            // empty.
            if(adCompletionListener!=null) {
                adCompletionListener.onFinished();
                adCompletionListener = null;
            }
        }

        if(interstitialQueue.size()!=0) {
            // From here, completion depends on displayInterstitial and its fallbacks reaching
            // onInterstitialDone or a platform callback.
            displayInterstitial(interstitialQueue.get(0), context);
        }
    }

    /**
     * Native counterpart of showBanner, with its own counter and preference keys. It does not
     * check connectivity before building the queue.
     */
    public void showNative(ViewGroup nativeAdContainer, String admobNative, String fbNative){
        admobNativeId = admobNative;
        fbNativeId = fbNative;

        if(adShowStatus!=0) {
            nativeShowCount++;

            int showStatus = prefs.getInt("app_howShowAdNative", 0);
            String seq = prefs.getString("app_adPlatformSequenceNative", "");
            String alt = prefs.getString("app_alernateAdShowNative", "");

            nativeQueue = new ArrayList<>();

            if(showStatus == 0 && !seq.isEmpty()){
                String[] seqStr = seq.split(",");
                for(int i=0;i<seqStr.length;i++){
                    nativeQueue.add(seqStr[i]);
                }
            } else if(showStatus == 1 && !alt.isEmpty()){

                String[] altStr = alt.split(",");
                for(int j=0;j<=10;j++){
                    if (nativeShowCount % altStr.length == j ){
                        nativeQueue.add(altStr[j]);
                    }
                }

                String[] seqStr = seq.split(",");
                for(int i=0;i<seqStr.length;i++){
                    if(nativeQueue.size()==0 || nativeQueue.get(0).equals(seqStr[i])){
                        continue;
                    }
                    nativeQueue.add(seqStr[i]);
                }
            }

            if(nativeQueue.size() != 0) {
                loadNativeAd(nativeQueue.get(0), nativeAdContainer);
            }
        }
    }

    /**
     * Shares bannerShowCount and the banner preference keys with showBanner, so interleaved banner
     * and native-banner requests advance one alternation count.
     */
    public void showNativeBanner(ViewGroup bannerAdContainer, String admobBanner, String fbNativeBanner){
        admobBannerId = admobBanner;
        fbNativeBannerId = fbNativeBanner;

        if(adShowStatus!=0) {
            bannerShowCount++;

            int showStatus = prefs.getInt("app_howShowAdBanner", 0);
            String seq = prefs.getString("app_adPlatformSequenceBanner", "");
            String alt = prefs.getString("app_alernateAdShowBanner", "");

            bannerQueue = new ArrayList<>();

            if(showStatus == 0 && !seq.isEmpty()){
                String[] seqStr = seq.split(",");
                for(int i=0;i<seqStr.length;i++){
                    bannerQueue.add(seqStr[i]);
                }
            } else if(showStatus == 1 && !alt.isEmpty()){

                String[] altStr = alt.split(",");
                for(int j=0;j<=10;j++){
                    if (bannerShowCount % altStr.length == j ){
                        bannerQueue.add(altStr[j]);
                    }
                }

                String[] seqStr = seq.split(",");
                for(int i=0;i<seqStr.length;i++){
                    if(bannerQueue.size()==0 || bannerQueue.get(0).equals(seqStr[i])){
                        continue;
                    }
                    bannerQueue.add(seqStr[i]);
                }
            }

            if(bannerQueue.size() != 0) {
                loadNativeBannerAd(bannerQueue.get(0), bannerAdContainer);
            }
        }
    }

    /** START COMMON FUNCTIONS **/

    public AdItem pickCustomAd(String type){

        // Returns the custom ad at the type's current rotation position, or null when no ad lists
        // that type.
        AdItem customAd = null;

        // Parses the stored list only while the cache is empty. An empty or unreadable list is
        // re-read on each call, and a non-empty one is kept for the process.
        if(customAdList.size()==0){
            ArrayList<AdItem> customByType = new ArrayList<>();
            SharedPreferences SP_Advertise = appContext.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
            try {
                // Unparsable text throws JSONException and leaves the list empty. A bad entry
                // partway through keeps the entries parsed before it.
                JSONArray jsonArray = new JSONArray(SP_Advertise.getString("Advertise_List", ""));
                for (int ii = 0; ii < jsonArray.length(); ii++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(ii);
                    AdItem customAdItem = new AdItem();
                    // Value discarded; a missing ad_id still aborts the rest of the array.
                    jsonObject.getInt("ad_id");
                    customAdItem.appName = jsonObject.getString("app_name");
                    customAdItem.appPackageName = jsonObject.getString("app_packageName");
                    customAdItem.appLogo = jsonObject.getString("app_logo");
                    customAdItem.appBanner = jsonObject.getString("app_banner");
                    customAdItem.appShortDescription = jsonObject.getString("app_shortDecription");
                    customAdItem.appRating = jsonObject.getString("app_rating");
                    customAdItem.appDownload = jsonObject.getString("app_download");
                    customAdItem.appAdFormat = jsonObject.getString("app_AdFormat");
                    customAdItem.appButtonName = jsonObject.getString("app_buttonName");
                    customByType.add(customAdItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Assigned after the catch, so a partial parse still fills the cache.
            customAdList = customByType;
        }

        ArrayList<AdItem> customTypeAd = new ArrayList<>();

        if(customAdList.size()!= 0  ) {
            for(int p = 0;p<customAdList.size();p++){
                // A format list such as "Banner,Native" matches both types. Matching is exact, so
                // spaces after commas prevent a match.
                if(!customAdList.get(p).appAdFormat.isEmpty() &&
                        Arrays.asList(customAdList.get(p).appAdFormat.split(",")).contains(type)){
                    customTypeAd.add(customAdList.get(p));
                }
            }
        }

        int customCount = 0;
        // Unknown types fall back to position 0, as does AppOpen.
        if(type.equals("Banner")){
            customCount = customBannerIndex;
        } else if(type.equals("NativeBanner")){
            customCount = customNativeBannerIndex;
        } else if(type.equals("Native")){
            customCount = customNativeIndex;
        } else if(type.equals("Interstitial")){
            customCount = customInterstitialIndex;
        } else if(type.equals("AppOpen")){
            customCount = 0;
        }

        if(customTypeAd.size()!= 0) {
            // Selects customTypeAd[count % size]; the loop only locates that index. Example: 3
            // matching ads and customNativeIndex 7 give 7 % 3 = 1, the second ad.
            for(int k = 0;k<=customTypeAd.size();k++){
                if (customCount % customTypeAd.size() == k) {
                    customAd = customTypeAd.get(k);
                }
            }
        }

        return customAd;
    }

    // Picks an ad unit id from the configured list using a stored per-format counter
    public final String nextAdUnitId(String network, String type){

        // An unmatched network or type leaves all five slots empty, so the result is empty and the
        // caller skips the platform.
        int adCount = 0;
        String[] adUnitList = new String[]{"","","","",""};

        SharedPreferences.Editor editor = prefs.edit();
        if(network.equals("Admob")){
            if(type.equals("B")) {
                // The static array itself is used, so the rotation always sees the currently
                // parsed ids.
                adUnitList = admobBannerIds;
                adCount = prefs.getInt("count_admob_B", 0);
                // count increment
                adCount++;
                editor.putInt("count_admob_B", adCount);
            } else if(type.equals("I")) {
                adUnitList = admobInterstitialIds;
                // The AdMob interstitial count is read and written back without an increment. It
                // keeps its reset value, and the pick stays on the first filtered id.
                adCount = prefs.getInt("count_admob_I", 0);
                editor.putInt("count_admob_I", adCount);
            } else if(type.equals("N")) {
                adUnitList = admobNativeIds;
                adCount = prefs.getInt("count_admob_N", 0);
                // count increment
                adCount++;
                editor.putInt("count_admob_N", adCount);
            }
        } else if(network.equals("Facebookaudiencenetwork")) {
            if(type.equals("B")) {
                adUnitList = fbBannerIds;
                adCount = prefs.getInt("count_facebook_B", 0);
                // count increment
                adCount++;
                editor.putInt("count_facebook_B", adCount);
            } else if(type.equals("I")) {
                adUnitList = fbInterstitialIds;
                adCount = prefs.getInt("count_facebook_I", 0);
                // count increment
                adCount++;
                editor.putInt("count_facebook_I", adCount);
            } else if(type.equals("N")) {
                adUnitList = fbNativeIds;
                adCount = prefs.getInt("count_facebook_N", 0);
                // count increment
                adCount++;
                editor.putInt("count_facebook_N", adCount);
            } else if(type.equals("NB")) {
                adUnitList = fbNativeBannerIds;
                adCount = prefs.getInt("count_facebook_NB", 0);
                // count increment
                adCount++;
                editor.putInt("count_facebook_NB", adCount);
            }
        }
        // Committed before the pick, so the next call sees the raised count even if this call
        // returns empty.
        editor.commit();

        String adUnitId = "";

        ArrayList<String> filtered = new ArrayList<>();
        // Empty slots are dropped first, so the counter cycles over configured ids only.
        for(int i=0;i<adUnitList.length;i++){
            if(!adUnitList[i].isEmpty()){
                filtered.add(adUnitList[i]);
            }
        }

        if(filtered.size()!=0) {
            // Takes filtered[count % size]; with at most five slots, the branches cover every
            // possible remainder. Example: two ids with count 1 gives the second id, and count 2
            // gives the first. Counts start at 0 and are raised before use, so a fresh process
            // starts on the second id when two or more are set.
            if (adCount % filtered.size() == 0) {
                adUnitId = filtered.get(0);

            } else if (adCount % filtered.size() == 1) {
                adUnitId = filtered.get(1);

            } else if (adCount % filtered.size() == 2) {
                adUnitId = filtered.get(2);

            } else if (adCount % filtered.size() == 3) {
                adUnitId = filtered.get(3);

            } else if (adCount % filtered.size() == 4) {
                adUnitId = filtered.get(4);

            }
        }
        return adUnitId;
    }

    // "First" returns the first id and stores the rest; "Next" returns the next stored id and drops it
    public final String rotateAdUnitId(String network, String type, String rotate){

        String[] adUnitList = new String[]{"","","","",""};
        String adUnitId = "";

        // First returns slot 0 as it is, even if empty, and stores slots 1 to 4 for later Next
        // calls. Example: ids A, B, C return A and store "B,C".
        if(rotate.equals("First")) {
            SharedPreferences.Editor editor = prefs.edit();
            if (network.equals("Admob")) {
                if (type.equals("I")) {
                    adUnitList = admobInterstitialIds;
                    adUnitId = adUnitList[0];
                    editor.putString("ADMOB_I", joinIds(adUnitList));
                }
            } else if (network.equals("Facebookaudiencenetwork")) {
                if (type.equals("I")) {
                    adUnitList = fbInterstitialIds;
                    adUnitId = adUnitList[0];
                    editor.putString("FACEBOOK_I", joinIds(adUnitList));
                }
            }
            editor.commit();
        } else if(rotate.equals("Next")) {
            String joinedId = "";

            SharedPreferences.Editor editor = prefs.edit();
            if(network.equals("Admob")){
                if(type.equals("I")) {
                    joinedId = prefs.getString("ADMOB_I", "");
                    if(!joinedId.isEmpty()) {
                        adUnitList = joinedId.split(",");
                        adUnitId = adUnitList[0];
                        // joinIds skips index 0, which is the id just returned, so this call drops
                        // it from the store.
                        editor.putString("ADMOB_I", joinIds(adUnitList));
                    }
                }
            } else if(network.equals("Facebookaudiencenetwork")) {
                if(type.equals("I")) {
                    joinedId = prefs.getString("FACEBOOK_I", "");
                    if(!joinedId.isEmpty()) {
                        adUnitList = joinedId.split(",");
                        adUnitId = adUnitList[0];
                        editor.putString("FACEBOOK_I", joinIds(adUnitList));
                    }
                }
            }
            editor.commit();
        }

        // Only interstitial lists are stored, so any other type gets an empty result in both
        // modes.
        return adUnitId;
    }

    // Joins all non-empty ids except the first with commas
    public final String joinIds(String[] adUnitList){
        // Example: A, "", B, C gives "B,C"; a list with only slot 0 filled gives an empty result.
        String joinedId = "";

        for(int idx=1;idx<adUnitList.length;idx++){
            if(!adUnitList[idx].isEmpty()) {
                if(joinedId.isEmpty()){
                    joinedId = adUnitList[idx];
                } else {
                    joinedId = joinedId + "," + adUnitList[idx];
                }
            }
        }
        return joinedId;
    }
    /** END COMMON FUNCTIONS **/

    public void loadSettings(AdCallback callback, int ver_code) {

        // Same cached response as the constructor. When it is empty, no callback method is invoked
        // at all.
        final String response = prefs.getString("response", "");

        SharedPreferences.Editor editor = prefs.edit();
        // Counters are reset again, so each loadSettings call restarts every nextAdUnitId
        // rotation.
        editor.putInt("count_admob_B", 0);
        editor.putInt("count_admob_I", 0);
        editor.putInt("count_admob_N", 0);
        editor.putInt("count_facebook_B", 0);
        editor.putInt("count_facebook_NB", 0);
        editor.putInt("count_facebook_I", 0);
        editor.putInt("count_facebook_N", 0);
        editor.commit();

        if(!response.isEmpty()){
            try {
                JSONObject obj2 = new JSONObject(response);

                //App Settings data parsing
                JSONObject appSettingsObj = obj2.getJSONObject("APP_SETTINGS");
                appSettingsObj.getString("app_accountLink");
                privacyPolicyLink = appSettingsObj.getString("app_privacyPolicyLink");

                updateAppDialogStatus = appSettingsObj.getInt("app_updateAppDialogStatus");
                redirectOtherAppStatus = appSettingsObj.getInt("app_redirectOtherAppStatus");
                dialogBeforeAdShow = appSettingsObj.getInt("app_dialogBeforeAdShow");
                adShowStatus = appSettingsObj.getInt("app_adShowStatus");
                firstBtnText = appSettingsObj.getString("firstBtnText");
                // Unlike the constructor, this does not set mainClickCount, so the interstitial
                // cycle keeps the constructor's value.
                mainClickCntSwAd = appSettingsObj.getInt("app_mainClickCntSwAd");
                innerClickCntSwAd = appSettingsObj.getInt("app_innerClickCntSwAd");
                boolean app_AppOpenAdStatus = appSettingsObj.getInt("app_AppOpenAdStatus") == 1;

                SharedPreferences.Editor editor_app_settings = prefs.edit();
                editor_app_settings.putString("app_name",appSettingsObj.getString("app_name"));
                editor_app_settings.putString("app_logo",appSettingsObj.getString("app_logo"));
                editor_app_settings.putString("app_privacyPolicyLink", privacyPolicyLink);
                editor_app_settings.putString("firstBtnText", firstBtnText);
                editor_app_settings.putInt("app_updateAppDialogStatus", updateAppDialogStatus);
                editor_app_settings.putString("app_versionCode",appSettingsObj.getString("app_versionCode"));
                editor_app_settings.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
                editor_app_settings.putString("app_newPackageName",appSettingsObj.getString("app_newPackageName"));

                editor_app_settings.putInt("app_adShowStatus", adShowStatus);
                editor_app_settings.putInt("app_howShowAdInterstitial",appSettingsObj.getInt("app_howShowAdInterstitial"));
                Log.e(TAG, "getResponseFromPref:**** "+appSettingsObj.getInt("app_howShowAdInterstitial") );
                editor_app_settings.putString("app_adPlatformSequenceInterstitial",appSettingsObj.getString("app_adPlatformSequenceInterstitial"));
                editor_app_settings.putString("app_alernateAdShowInterstitial",appSettingsObj.getString("app_alernateAdShowInterstitial"));
                editor_app_settings.putInt("app_howShowAdNative",appSettingsObj.getInt("app_howShowAdNative"));
                editor_app_settings.putString("app_adPlatformSequenceNative",appSettingsObj.getString("app_adPlatformSequenceNative"));
                editor_app_settings.putString("app_alernateAdShowNative",appSettingsObj.getString("app_alernateAdShowNative"));
                editor_app_settings.putInt("app_howShowAdBanner",appSettingsObj.getInt("app_howShowAdBanner"));
                editor_app_settings.putString("app_adPlatformSequenceBanner",appSettingsObj.getString("app_adPlatformSequenceBanner"));
                editor_app_settings.putString("app_alernateAdShowBanner",appSettingsObj.getString("app_alernateAdShowBanner"));

                editor_app_settings.putInt("app_mainClickCntSwAd",mainClickCntSwAd);
                editor_app_settings.putInt("app_innerClickCntSwAd",innerClickCntSwAd);
                editor_app_settings.putBoolean("app_AppOpenAdStatus",app_AppOpenAdStatus);

                editor_app_settings.commit();

                // ADMOB Ads Data parsing
                JSONObject admobObj = obj2.getJSONObject("PLACEMENT").getJSONObject("Admob");
                admobShowStatus = admobObj.getInt("ad_showAdStatus");
                admobLoadIdsType = admobObj.getInt("ad_loadAdIdsType");
                admobObj.getString("AppID");

                admobBannerIds[0] = admobObj.getString("Banner1");
                admobInterstitialIds[0] = admobObj.getString("Interstitial1");
                admobNativeIds[0] = admobObj.getString("Native1");

                // The AppOpen id goes only to preferences, under AppOpenID; no field holds it.
                SharedPreferences.Editor editor2 = prefs.edit();
                editor2.putString("AppOpenID", admobObj.getString("AppOpen1"));
                editor2.commit();



                // Facebook Ads Data Parsing

                JSONObject facebookObj = obj2.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");
                fbShowStatus = facebookObj.getInt("ad_showAdStatus");
                fbLoadIdsType = facebookObj.getInt("ad_loadAdIdsType");
                fbBannerIds[0] = facebookObj.getString("Banner1");
                fbNativeBannerIds[0] = facebookObj.getString("NativeBanner1");
                fbInterstitialIds[0] = facebookObj.getString("Interstitial1");
                fbNativeIds[0] = facebookObj.getString("Native1");

                // Unity Ads Data parsing

                JSONObject unityObj = obj2.getJSONObject("PLACEMENT").getJSONObject("Unity");
                unityShowStatus = unityObj.getInt("ad_showAdStatus");
                unityAppId = unityObj.getString("AppID");

                // MyCustomAds Data Parsing

                JSONObject customObj = obj2.getJSONObject("PLACEMENT").getJSONObject("MyCustomAds");
                customShowStatus = customObj.getInt("ad_showAdStatus");
                Log.e("EXTRA_DATA", obj2.getJSONObject("EXTRA_DATA").toString());
                JSONObject ada = obj2.getJSONObject("EXTRA_DATA");

                Log.e("TAG", "getResponseFromPref:"+ada );
                blink=ada.getInt("blink");
                blinkTime=ada.getInt("blink_time");
                adsNative=ada.getString("adsnative");
                ads=ada.getString("ads");

                extraPage=ada.getString("extrapage");
                vPage=ada.getInt("vpage");
                dwnLink=ada.getInt("dwn_link");
                vPlayer=ada.getInt("v_player");
                wStatus=ada.getInt("w_status");
                qureka=ada.getString("qureka");
                gameId=ada.getString("gameid");
                vpnBtn=ada.getString("vpn_btn");
                vLink=ada.getString("vlink");
                vId=ada.getString("vid");
                JSONObject extra=obj2.getJSONObject("EXTRA_DATA");
                // onData receives the whole EXTRA_DATA object, and it runs only if every key
                // before it parsed.
                callback.onData(extra);
                Log.e("EXTRA_DATA", obj2.getJSONObject("EXTRA_DATA").toString());
            } catch (Exception e) {

            }

            // Check for redirect to other app
            if(redirectOtherAppStatus == 1){
                // A redirect takes priority over the update check and success. The stored new
                // package name goes to onError, and no ad SDK is started.
                String otherPackage = prefs.getString("app_newPackageName", "");
                callback.onError(otherPackage);
            } else {


                // Check for Update Dialog
                boolean updateAvailable = false;

                // Both the parsed field and the stored preference must be 1 before versions are
                // compared.
                if (updateAppDialogStatus == 1) {
                    int showUpdate = prefs.getInt("app_updateAppDialogStatus", 0);
                    if (showUpdate == 1) {
                        final String versionCodes = prefs.getString("app_versionCode", "");
                        // app_versionCode is a comma list, and the current ver_code is matched
                        // against its entries as text. Example: "12,13" with ver_code 13 matches,
                        // and onWarning receives the store page address for this package.
                        String[] vCodes = versionCodes.split(",");

                        try {
                            if (Arrays.asList(vCodes).contains(ver_code + "")) {
                                updateAvailable = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (updateAvailable) {
                        // Ads are not initialised on this path.
                        String url = "https://play.google.com/store/apps/details?id=" + appContext.getPackageName();
                        callback.onWarning(url);
                    } else {
                        //perform all other functionalities
                        callback.onSuccess();
                        // onSuccess runs before proceedAdsInitialisation starts the SDKs.
                        proceedAdsInitialisation();
                    }
                } else {
                    //perform all other functionalities
                    callback.onSuccess();
                    proceedAdsInitialisation();
                }

            }
        }
    }

    /**
     * Starts each ad SDK whose show status is 1, then resumes any caller still waiting on
     * adCompletionListener.
     */
    private void proceedAdsInitialisation(){
        if(admobShowStatus==1){
            MobileAds.initialize(appContext, new AdInitListener());
        }

        if(fbShowStatus==1){
            AudienceNetworkAds.initialize(appContext);
            AdSettings.addTestDevice("HASHED ID");
        }
        if(startAppShowStatus==1){
            if(!startAppId.isEmpty() && (startAppShowStatus!=0)) {
                // Splash is disabled right after init, then the shared StartApp interstitial is
                // created and preloaded.
                StartAppSDK.init(appContext, startAppId, false);
                StartAppAd.disableSplash();
                startAppAd = new StartAppAd(appContext);
                startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
            }
        }

        if(unityShowStatus==1){
            if(!unityAppId.isEmpty() && (unityShowStatus!=0)) {
                // Unity needs the app id here; banners and interstitials use fixed placement names
                // elsewhere in this class.
                UnityAds.initialize(appContext, unityAppId);
                Log.e(TAG, "onUnityAdsFinish: **********************************"+unityAppId );
            }
        }
        // Resumes a request stored before initialisation, so that caller does not stay waiting.
        if(adCompletionListener!=null) {
            adCompletionListener.onFinished();
            adCompletionListener = null;
        }
    }

    /**
     * Single exit for interstitial requests. It fires the stored listener once and clears it, so
     * later calls do nothing until showInterstitial stores a new one.
     */
    public void onInterstitialDone() {
        if(adCompletionListener!=null) {
            adCompletionListener.onFinished();
            adCompletionListener = null;
        }
    }

    /**
     * The load callback of an AdMob interstitial, with the manager and the activity it loads for;
     * InterstitialCallback reads both once the ad is loaded.
     */
    public abstract static class InterstitialHolder extends InterstitialAdLoadCallback {
        /**
         * The manager the load was started from, passed on to InterstitialCallback.
         */
        public final AdManager adManager;
        public final Activity activity;

        public InterstitialHolder(AdManager adManager, Activity activity) {
            this.adManager = adManager;
            this.activity = activity;
        }
    }

    /**
     * Callback passed to showInterstitial. It runs when a request ends through its early returns,
     * onInterstitialDone or proceedAdsInitialisation.
     */
    public interface AdCompletionListener {
        void onFinished();
    }

}
