/*
 * Records per-URL failure and success times in key-value storage under keys built from the URL,
 * reading time from the replaceable clock field.
 */
package app.vpn.core;

public class UrlHealthTracker implements Storage {

    public final KeyValueStorage prefs;
    public TimeSource clock = SystemTimeSource.INSTANCE;

    public UrlHealthTracker(KeyValueStorage prefs) {
        this.prefs = prefs;
    }

    public long getFailTime(String url) {
        // Returns 0 for a URL that was never marked failed.
        return prefs.getLong("pref:sdk:url:fail:" + url, 0L);
    }

    public void markFailed(String url) {
        KeyValueStorage.Editor edit = prefs.edit();
        edit.putLong("pref:sdk:url:fail:" + url, clock.currentTimeMillis());
        edit.apply();
    }

    public void markSuccess(String src) {
        KeyValueStorage.Editor edit = prefs.edit();
        // Success times use a separate key prefix, so markSuccess leaves any stored failure time
        // in place.
        edit.putLong("pref:sdk:url:success:" + src, clock.currentTimeMillis());
        edit.apply();
    }
}
