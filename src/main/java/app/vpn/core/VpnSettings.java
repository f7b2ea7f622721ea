package app.vpn.core;

/**
 * The SDK's settings that the app sets; mode goes into each credentials request.
 */
public class VpnSettings {
    public volatile int mode;

    public VpnSettings(Builder builder) {
        mode = builder.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public static class Builder {
        public int mode;
    }
}
