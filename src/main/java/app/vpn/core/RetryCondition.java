package app.vpn.core;

import f.c.a.k_2;

/**
 * Whether a failed request is tried again; by default only when the partner API did not refuse
 * it (a parse error may pass on a retry).
 */
public interface RetryCondition {
    RetryCondition DEFAULT = ParseErrorMapper.INSTANCE;

    k_2 shouldRetry(int attempt, Throwable error);
}
