/*
 * Groups an empty Details type with Status, which holds one int code that ModernConnector sets to
 * 1 or 0.
 */
package app.vpn.core;

public class NetworkState {
    public static class Details {
    }

    public static class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
