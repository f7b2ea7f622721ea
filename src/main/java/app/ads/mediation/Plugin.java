package app.ads.mediation;

import android.content.Context;

import java.net.URI;

/**
 * An ad plugin: what it is and who made it. A plugin class is named in the bootstrap manifest and
 * built with its Context.
 */
public abstract class Plugin {

    public final Context context;
    public final String id;
    public final String packageName;
    public final String version;
    public final String author;
    public final URI email;
    public final URI website;
    public final int minApiLevel;

    protected Plugin(Context context, String id, String packageName, String version, String author,
                     URI email, URI website, int minApiLevel) {
        this.context = context;
        this.id = id;
        this.packageName = packageName;
        this.version = version;
        this.author = author;
        this.email = email;
        this.website = website;
        this.minApiLevel = minApiLevel;
    }
}
