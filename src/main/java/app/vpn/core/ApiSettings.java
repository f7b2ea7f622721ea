/*
 * Holds one timeout value, read through the field or getTimeout.
 */
package app.vpn.core;

public class ApiSettings {
    public final long timeout;

    public ApiSettings(long timeout) {
        this.timeout = timeout;
    }

    public long getTimeout() {
        return timeout;
    }
}
