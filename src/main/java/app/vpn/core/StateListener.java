package app.vpn.core;

public interface StateListener {
    /**
     * Receives a key and its new flag value. Implementations may throw.
     */
    void onStateChanged(String key, boolean value) throws Exception;
}
