/*
 * A callback that receives the key of a setting that changed.
 */
package app.vpn.core;

public interface KeyChangeListener {
    void onKeyChanged(String key);
}
