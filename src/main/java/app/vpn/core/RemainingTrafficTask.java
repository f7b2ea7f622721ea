/*
 * Continuation that ignores its input and sends a "remainingTraffic" request through the service's
 * request runner. The timeout comes from the service settings, and the retry policy uses the
 * default condition and TrafficService.RETRY_ATTEMPTS. RemainingTrafficCompletion is then chained
 * on the service executor to pass the outcome to the callback.
 */
package app.vpn.core;

public final class RemainingTrafficTask implements f.c.a.i_2 {
    public final TrafficService context;
    public final RemainingTrafficCallback callback;

    @Override
    public final Object a(f.c.a.k_2 result) {
        TrafficService context = this.context;
        RemainingTrafficCallback callback = this.callback;
        // The settings must be an ApiSettings, or the cast throws ClassCastException before any
        // request is made.
        return context.requestRunner.run("remainingTraffic", new RemainingTrafficRequest(context), ((ApiSettings) context.settings).getTimeout(),
                new Retry.Policy(RetryCondition.DEFAULT, TrafficService.RETRY_ATTEMPTS))
                .e(new RemainingTrafficCompletion(callback), context.executor, null);
    }

    public RemainingTrafficTask(TrafficService context, RemainingTrafficCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
