/*
 * Starts the VPN through the remote client using the session config's package name, session id and
 * app policy plus the given extras. It calls ensureBound, chains StartVpnStep after the bound task
 * on startExecutor, and then StartResultStep on resultExecutor. It returns the task of a fresh
 * ResultTaskSource that StartResultStep receives.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.concurrent.Executor;

import f.c.a.i_2;
import f.c.a.k_2;
import f.c.a.m_2;
import unified.vpn.sdk.AppPolicy;
import unified.vpn.sdk.SessionConfig;

public final class VpnStartStep implements i_2 {
    public final VpnStartService service;
    public final SessionConfig config;
    public final Bundle extras;

    @Override
    public final Object a(k_2 task) {
        RemoteVpnFacade facade = service.facade;
        String packageName = config.getPackageName();
        String sessionId = config.getSessionId();
        AppPolicy policy = config.getAppPolicy();
        ResultTaskSource result = new ResultTaskSource();
        RemoteVpnClient client = facade.client;
        client.logger.debug(null, "Start vpn and check bound");
        k_2 bound = client.ensureBound();
        StartVpnStep startStep = new StartVpnStep(client, packageName, sessionId, policy, extras);
        Executor startExecutor = client.startExecutor;
        // The chained task itself is not returned; callers see only result.completion.task.
        bound.g(new m_2(bound, null, startStep), startExecutor, null).e(new StartResultStep(client, result), client.resultExecutor, null);
        return result.completion.task;
    }

    public VpnStartStep(VpnStartService service, SessionConfig sessionConfig, Bundle extras) {
        this.service = service;
        this.config = sessionConfig;
        this.extras = extras;
    }
}
