package app.ads.mediation.config;

/**
 * Told when a ConfigStore setting changes.
 */
public abstract class ConfigListener {
    public abstract void onConfigChanged(String key, Object entry);
}
