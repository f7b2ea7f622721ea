package app.settings;

/**
 * The one setting that points the hosts the app names at another server: when the system
 * property "app.hosts" holds a base URL (the local stand-in server, http://127.0.0.1:port), a
 * URL of any host reads as that base, then "/" and the host, then the URL's path and query.
 * Unset, every URL stays as given.
 */
public final class HostSetting {

    public static final String PROPERTY = "app.hosts";

    private HostSetting() {
    }

    public static String url(String url) {
        String base = System.getProperty(PROPERTY);
        int scheme = url == null ? -1 : url.indexOf("://");
        if (base == null || scheme < 0) {
            return url;
        }
        return base + "/" + url.substring(scheme + 3);
    }
}
