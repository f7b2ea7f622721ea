/*
 * Ends a probe request by passing a TestResult to result.f. A network failure carries the
 * exception text as the error. A response carries null for a success status.
 */
package app.vpn.core;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

import f.c.a.q_2;

/**
 * Ends the probe with the HTTP result of its request.
 */
public class ProbeCallback implements okhttp3.Callback {
    public final UrlProber prober;
    public final q_2 result;

    public ProbeCallback(UrlProber prober, q_2 result) {
        this.prober = prober;
        this.result = result;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        result.f(new TestResult(e.toString()));
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
        // A 404 reply gives the error "HTTP 404", and any 2xx reply gives no error.
        result.f(new TestResult(response.isSuccessful() ? null : "HTTP " + response.code()));
    }
}
