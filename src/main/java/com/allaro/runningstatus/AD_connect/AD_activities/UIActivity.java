/*
 * Abstract base screen for a VPN on/off toggle. onCreate lays out the ads, registers a
 * notification channel, gives the SDK a host and carrier config plus three transports, reuses or
 * creates one cached VpnAccess, then finds the base views, lets the subclass run initViews and
 * attaches click handlers. Subclasses supply connecting, disconnecting, the connected check and
 * the status message. While the activity is resumed and the tunnel reports connected, statusPoller
 * reruns refreshStatus and updateStats every ten seconds on the main looper. refreshStatus maps
 * the SDK state to the progress layout and button, and alternates interstitials between the
 * connected and idle states through adShown.
 */
package com.allaro.runningstatus.AD_connect.AD_activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anchorfree.toolkit.clz.ClassSpec;
import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import f.c.a.k_2;
import app.media.base.vpn.ui.StartButtonClick;
import app.media.base.vpn.ui.UiStatusRunnable;
import app.media.base.vpn.ui.IdleCallback;
import app.media.base.vpn.ui.ConnectedCallback;
import app.media.base.vpn.ui.IconClick;
import app.media.base.vpn.ui.TextClick;
import app.ads.AdManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;

import sdk.vpn.core.VpnAccess;
import sdk.vpn.core.VpnAccessImpl;
import sdk.vpn.core.CallbackWrapper;
import sdk.vpn.core.ResultHolder;
import sdk.vpn.core.AccessTask;
import app.vpn.core.TransportsRepository;
import app.vpn.core.SdkCore;
import sdk.vpn.core.NotificationConfigTask;
import app.vpn.core.TransportInfo;
import sdk.vpn.core.VpnStateObserver;
import sdk.vpn.core.VpnConfig;
import app.vpn.core.Callback2;
import app.vpn.core.VpnCallback;
import app.vpn.core.VpnException;
import app.vpn.core.NotificationUpdateTrigger;
import app.vpn.core.TransportConfigSaver;
import app.vpn.core.CompletionListener;

import unified.vpn.sdk.HydraCredentialsSource;
import unified.vpn.sdk.HydraTransportFactory;
import unified.vpn.sdk.OpenVpnCredentialsSource;
import unified.vpn.sdk.OpenVpnTransportFactory;
import unified.vpn.sdk.SdkNotificationConfig;
import unified.vpn.sdk.VpnState;

public abstract class UIActivity extends AppCompatActivity implements View.OnClickListener{

    public static final String TAG = VPNMainActivity.class.getSimpleName();

    /**
     * Both are null until onCreate copies them from AdManager, and both go straight into the
     * VpnConfig built there.
     */
    public String serviceHost;
    public String serviceKey;


    public TextView startButton;
    public ImageView startIcon;
    public TextView connectText;
    public LinearLayout progressLayout;

    /**
     * Set on a connected report and cleared on the next idle report, and each change shows one
     * interstitial. Because the poller reports the same state every ten seconds, this flag keeps a
     * state from showing an ad on every poll.
     */
    public boolean adShown = false;

    /**
     * Bound to the main looper, so the poller and every view change it makes run on the UI thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each run, with 10 * 1000 = 10000 ms between runs, so the loop continues
     * until stopPolling removes it.
     */
    public final Runnable statusPoller = new Runnable() {
        @Override
        public void run() {
            refreshStatus();
            updateStats();
            uiHandler.postDelayed(statusPoller, 10 * DateUtils.SECOND_IN_MILLIS);
        }
    };

    public void showToast(String msg) {
        Toast.makeText(UIActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called in onCreate after the four base views are found and before their text and listeners
     * are set.
     */
    public abstract void initViews();

    public abstract void updateStats();

    public abstract void connectVpn();

    public abstract void disconnectVpn();

    /**
     * A true result means connected: onResume then starts polling and onConnectBtnClick
     * disconnects.
     */
    public abstract void queryConnected(Callback2<Boolean> result);

    public abstract void observeStatusMessage(Callback2<String> result);

    /**
     * Removing any pending run first keeps a repeated call from starting a second loop that would
     * poll twice as often. The stop also does one refresh before the first posted poll.
     */
    public void startPolling() {
        stopPolling(true);
        uiHandler.post(statusPoller);
    }

    /**
     * onPause passes false, so nothing touches the views while the activity is paused.
     */
    public void stopPolling(boolean refresh) {
        uiHandler.removeCallbacks(statusPoller);
        if (refresh) {
            refreshStatus();
        }
    }

    public void refreshStatus() {
        // The switch reads the state's ordinal, so it depends on the declaration order of
        // VpnState. Per the log lines, 2 is idle, 1 is connected and 3 is paused. Ordinals 4 to 6
        // show the progress layout and lock the button until another state arrives.
        VpnStateObserver.getState(new Callback2<VpnState>() {
            @Override
            public void onSuccess(VpnState state) {
                switch (state.ordinal()) {
                    case 2:
                        Log.e(TAG, "success: IDLE");
                        progressLayout.setVisibility(View.GONE);
                        startButton.setEnabled(true);
                        if (adShown) {
                            adShown=false;
                            AdManager.getInstance(UIActivity.this).showInterstitial(UIActivity.this, new IdleCallback(UIActivity.this));
                        }
                        break;
                    case 4:
                    case 5:
                    case 6:
                        progressLayout.setVisibility(View.VISIBLE);
                        startButton.setEnabled(false);
                        break;
                    case 1:
                        progressLayout.setVisibility(View.GONE);
                        startButton.setEnabled(true);
                        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(UIActivity.this);
                        if (!defaultPrefs.getBoolean("first_time", false)) {
                            defaultPrefs.edit().commit();
                        }
                        Log.e(TAG, "success: CONNECTED");
                        if (!adShown){
                            adShown=true;
                            AdManager.getInstance(UIActivity.this).showInterstitial(UIActivity.this, new ConnectedCallback(UIActivity.this));
                        }
                        break;
                    case 3:
                        Log.e(TAG, "success: PAUSED");
                        break;
                    default:
                        break;
                }
            }

            // Errors are dropped, so the views keep whatever state they last showed.
            @Override
            public void onError(VpnException error) {
            }
        });


        // The message goes through runOnUiThread, so UiStatusRunnable updates the views on the
        // main thread whichever thread delivers it.
        observeStatusMessage(new Callback2<String>() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(new UiStatusRunnable(UIActivity.this, result));
            }

            @Override
            public void onError(VpnException error) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling restarts only when the tunnel reports connected. If it is not connected, or the
        // query fails, no loop runs until startPolling is called again.
        queryConnected(new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    startPolling();
                }
            }

            @Override
            public void onError(VpnException error) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop without a refresh so no views change while paused. onResume decides again
        // whether to restart.
        stopPolling(false);
    }

    public void onConnectBtnClick(View v) {
        // The click toggles the tunnel. When it is not connected, first_time is written with a
        // synchronous commit before connectVpn starts.
        queryConnected(new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {
                    disconnectVpn();
                } else {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(UIActivity.this).edit();
                    editor.putBoolean("first_time", true);
                    editor.commit();
                    connectVpn();
                }
            }

            @Override
            public void onError(VpnException error) {
                Log.e(TAG, "queryConnected failed", error);
                // The toast is posted to the main thread whichever thread delivers the error.
                runOnUiThread(() -> showToast(error.getMessage()));
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_vpnmain);

        // Preloading here gives refreshStatus an interstitial to show on the first connected or
        // idle transition.
        AdManager.getInstance(this).preloadInterstitials(this);

        // The native ad and the banner each take the first id from each of their id arrays.
        AdManager.getInstance(this).showNative(((ViewGroup) findViewById(R.id.native_container)), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        AdManager.getInstance(this).showBanner(((ViewGroup) findViewById(R.id.banner_container)), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);

        String extraPage = AdManager.extraPage;
        serviceHost = AdManager.vLink;
        serviceKey = AdManager.vId;

        String vpnBtn = AdManager.vpnBtn;

        String packageName = getPackageName();
        String prefName = (TextUtils.isEmpty(packageName) ? getPackageName() : packageName) + "_preferences";
        getSharedPreferences(prefName, MODE_PRIVATE);


        // Notification channels exist only from API 26. The same "vpn" id string is passed to the
        // SDK notification config further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("vpn", "Sample VPN", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("VPN notification");
            NotificationManager notificationService = getSystemService(NotificationManager.class);
            notificationService.createNotificationChannel(notificationChannel);
        }

        // One host and one carrier id. This config is shared by the VpnAccessImpl and the
        // AccessTask below.
        VpnConfig.Builder configBuilder = VpnConfig.builder();
        configBuilder.hosts.add(serviceHost);
        configBuilder.carrierId = serviceKey;
        VpnConfig config = configBuilder.build();

        // Three transports are registered by name. Both OpenVPN entries use the same factory and
        // credentials source and differ only in their name string.
        List<TransportInfo> transports = new ArrayList<>();
        transports.add(new TransportInfo("hydra",
                ClassSpec.c(HydraTransportFactory.class),
                ClassSpec.c(HydraCredentialsSource.class)));
        transports.add(new TransportInfo("openvpn_tcp",
                ClassSpec.c(OpenVpnTransportFactory.class),
                ClassSpec.c(OpenVpnCredentialsSource.class)));
        transports.add(new TransportInfo("openvpn_udp",
                ClassSpec.c(OpenVpnTransportFactory.class),
                ClassSpec.c(OpenVpnCredentialsSource.class)));


        VpnCallback transportCallback = VpnCallback.EMPTY;
        TransportsRepository transportService = SdkCore.getInstance().service;
        // Transports are saved on the service executor. The result goes to VpnCallback.EMPTY on
        // SdkCore.TASK_EXECUTOR.
        k_2.a(new TransportConfigSaver(transportService, transports), transportService.executor)
                .continueWith(new CompletionListener(transportCallback), SdkCore.TASK_EXECUTOR, null);

        // The new VpnAccessImpl and the AccessTask both get this one wrapper, so both report into
        // the same ResultHolder.
        ResultHolder resultHolder = new ResultHolder();
        CallbackWrapper callbackWrapper = new CallbackWrapper(resultHolder);
        SdkCore.getInstance();
        Map<String, VpnAccess> accessCache = VpnAccess.cache;
        VpnAccess access;
        // Reuse the access registered under this key, or create and register a new one.
        synchronized (accessCache) {
            // The lock covers both the lookup and the put, so two concurrent creations cannot
            // register two instances under "[vpnAccess]". A later onCreate reuses the cached one
            // and queues no new AccessTask.
            access = accessCache.get("[vpnAccess]");
            if (access == null) {
                access = new VpnAccessImpl(config, callbackWrapper);
                SdkCore.getInstance();
                TransportsRepository accessService = SdkCore.getInstance().service;
                k_2.a(new AccessTask(accessService, "[vpnAccess]", config, callbackWrapper), accessService.executor);
                accessCache.put("[vpnAccess]", access);
            }
        }
        vpnAccess = access;

        SdkNotificationConfig.b notificationBuilder = SdkNotificationConfig.b();
        notificationBuilder.a = getResources().getString(R.string.app_name);
        notificationBuilder.e = "vpn";
        SdkNotificationConfig notificationConfig = notificationBuilder.a();
        TransportsRepository notificationService = SdkCore.getInstance().service;
        k_2.a(new NotificationConfigTask(notificationService, notificationConfig), notificationService.executor)
                .continueWith(NotificationUpdateTrigger.INSTANCE, k_2.i, null);

        SdkCore.getInstance().settings.setMode(2);

        // These lookups come before initViews so that subclasses can rely on the fields being set.
        connectText = findViewById(R.id.tv_connect);
        startIcon = findViewById(R.id.startvpn);
        progressLayout = findViewById(R.id.lv1);
        startButton = findViewById(R.id.btnstart);

        initViews();

        // This runs after initViews, so it overrides any visibility or text that initViews gave
        // connectText.
        connectText.setVisibility(View.VISIBLE);
        connectText.setText(AdManager.firstBtnText);

        // The icon, the button and the text each get their own click handler class, each built
        // with this activity.
        startIcon.setOnClickListener(new IconClick(this));

        startButton.setOnClickListener(new StartButtonClick(this));

        connectText.setOnClickListener(new TextClick(this));
    }

    /**
     * Assigned near the end of onCreate from the shared cache; it stays null before that.
     */
    public VpnAccess vpnAccess;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tunnel is asked to disconnect each time this activity is destroyed.
        disconnectVpn();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Hands the title straight to the AppCompat delegate without calling the superclass
        // method.
        this.getDelegate().setTitle(title);
    }
}
