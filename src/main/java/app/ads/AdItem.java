package app.ads;

/**
 * One house ad of the "Advertise_List" in the config, as pickCustomAd reads it. appPackageName is
 * the link the ad opens: a URL, or else a package name for the store.
 */
public class AdItem {
    public String appName;
    public String appPackageName;
    public String appLogo;
    public String appBanner;
    public String appShortDescription;
    public String appRating;
    public String appDownload;
    public String appAdFormat;
    public String appButtonName;
}
