/*
 * Drives the VPN from the client side. A start wraps a new value in a task and chains a
 * ConnectFlow continuation on the executor; a stop fetches the current state, then chains
 * VpnStopStep and a CompletionListener; a restart chains a start after a stop. The constructor
 * shares the VpnManager's state holder and builds the credentials store, manager and repository
 * from the given storage, Gson and PartnerApi.
 */
package app.vpn.core;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.concurrent.ScheduledExecutorService;

import f.c.a.g_2;
import f.c.a.k_2;
import f.c.a.q_2;

import unified.vpn.sdk.AppPolicy;
import unified.vpn.sdk.SessionConfig;
import unified.vpn.sdk.VpnStartArguments;

/**
 * The client side of the VPN: starts it through ConnectFlow and stops it through VpnStopStep.
 */
public class VpnController {
    public final Logger logger = new Logger("VpnController");
    public final Context context;
    public final ScheduledExecutorService executor;
    public final VpnManager vpnManager;
    public final VpnStateHolder stateHolder;
    public final StateSource stateSource;
    public final StateObserver stateObserver;
    public final PartnerApi api;
    public final PrefsCredentialsStore credentialsStore;
    public final CredentialsManager manager;
    public final CredentialsRepository repository;
    public final TransportsRepository transports;
    public final VpnSettings settings;
    public final Gson gson;
    /**
     * The constructor calls f on it with this controller once every field is set; the no-argument
     * start returns its field a.
     */
    public final q_2 serviceReady = new q_2();
    /**
     * Starts as k_2.i(null); volatile so a task written on one thread is seen by readers on
     * another.
     */
    public volatile k_2 startTask = k_2.i(null);

    public VpnController(Context context, ScheduledExecutorService executor, VpnManager vpnManager, PartnerApi api, KeyValueStorage storage,
                         Gson gson, TransportsRepository transports, VpnSettings settings) {
        this.context = context;
        this.executor = executor;
        this.vpnManager = vpnManager;
        // The same holder object as the VpnManager's, not a copy, so state written there shows
        // here.
        this.stateHolder = vpnManager.stateHolder;
        this.stateSource = new StateSource(stateHolder);
        this.stateObserver = new StateObserver(vpnManager);
        this.api = api;
        // Order matters: the store goes into the manager, and both go into the repository.
        this.credentialsStore = new PrefsCredentialsStore(storage, gson, api);
        this.manager = new CredentialsManager(storage, credentialsStore, gson);
        this.repository = new CredentialsRepository(credentialsStore, manager);
        this.transports = transports;
        this.settings = settings;
        this.gson = gson;
        // Runs last, after every field is assigned, because it hands this controller out.
        serviceReady.f(this);
    }

    public k_2 start() {
        return serviceReady.a;
    }

    public void start(String virtualLocation, String reason, AppPolicy appPolicy, Bundle extra, VpnCallback callback) {
        // Returns without waiting; ConnectFlow gets this controller, the extras, location, reason,
        // policy and callback, and runs on executor.
        k_2.i(new g_2().f()).e(new ConnectFlow(this, extra, virtualLocation, reason, appPolicy, callback), executor, null);
    }

    /**
     * Adapts the two-method VpnCallback to a ValueCallback: an error arrives as the VpnException,
     * success as Boolean.TRUE. The virtual location comes from the extras key "virtualLocation",
     * "" when absent.
     */
    public void start(VpnStartArguments arguments, boolean fromReconnect, String reason, ValueCallback<Object> callback) {
        start(arguments.extras.getString("virtualLocation", ""), reason, arguments.appPolicy, arguments.extras, new VpnCallback() {
            @Override
            public void onEvent(VpnException error) {
                deliver(callback, error);
            }

            @Override
            public void complete() {
                deliver(callback, Boolean.TRUE);
            }
        });
    }

    /**
     * An exception from the callback is logged and swallowed, so a failing listener does not break
     * the task chain that called it.
     */
    private void deliver(ValueCallback<Object> callback, Object result) {
        try {
            callback.onValue(result);
        } catch (Exception e) {
            logger.error(e, "");
        }
    }

    /**
     * Stop runs first with an empty callback; the start is chained after the stop task on
     * executor, and the lambda does not look at that task. The new start gets an empty Bundle, so
     * location, reason and policy come only from config.
     */
    public void restart(SessionConfig config, VpnCallback callback) {
        stop(config.getReason(), VpnCallback.EMPTY).e(task -> {
            start(config.getVirtualLocation(), config.getReason(), config.getAppPolicy(), new Bundle(), callback);
            return null;
        }, executor, null);
    }

    /**
     * Same stop-then-start order, but the start uses the stored arguments with fromReconnect true
     * and sends its result to StartCallbacks.onResult.
     */
    public void restart(VpnStartArguments arguments, String reason) {
        stop(reason, VpnCallback.EMPTY).e(task -> {
            start(arguments, true, reason, StartCallbacks::onResult);
            return null;
        }, executor, null);
    }

    /**
     * Stops the VPN in its current state; the callback hears the outcome.
     */
    public k_2 stop(String reason, VpnCallback callback) {
        // The pending stop result is taken and cleared before stopping, so a later stop does not
        // reuse it; whether it was non-null goes to VpnStopStep along with it.
        StopResult stopResult = vpnManager.stopResult;
        vpnManager.stopResult = null;
        logger.debug(null, "Stop vpn for %s", reason);
        // Fetch state, then VpnStopStep, then CompletionListener with the callback, each on
        // executor; the returned task is the last of the chain.
        return stateSource.fetchState()
                .g(new VpnStopStep(vpnManager, false, null, k_2.i(stopResult), stopResult != null, ""), executor, null)
                .e(new CompletionListener(callback), executor, null);
    }

    /**
     * The byte counts of the running session.
     */
    public k_2 trafficStats() {
        // The holder is read when the executor runs this, so the task gives the stats at that
        // moment, not at the call.
        return k_2.a(() -> stateHolder.trafficStats, executor);
    }
}
