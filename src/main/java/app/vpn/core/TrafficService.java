/*
 * Holds the partner API, an executor, a request runner built on that same executor, and API
 * settings with a thirty-second value.
 */
package app.vpn.core;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Asks the partner API for the traffic left to the user.
 */
public class TrafficService {
    public static final int RETRY_ATTEMPTS = 3;

    public final PartnerApi api;
    public final Executor executor;
    public final RequestRunner requestRunner;
    /**
     * TimeUnit turns 30 seconds into 30000 milliseconds, and that value is what ApiSettings
     * receives.
     */
    public final ApiSettings settings = new ApiSettings(TimeUnit.SECONDS.toMillis(30));

    public TrafficService(PartnerApi api, Executor executor) {
        this.api = api;
        this.executor = executor;
        this.requestRunner = new RequestRunner(executor);
    }
}
