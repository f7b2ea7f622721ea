/*
 * Policy pairs a retry condition with the total number of tries allowed, the first one included.
 */
package app.vpn.core;

public final class Retry {
    private Retry() {
    }

    public static class Policy {
        public final RetryCondition condition;
        public final int attempts;

        public Policy(RetryCondition condition, int attempts) {
            this.condition = condition;
            this.attempts = attempts;
        }
    }
}
