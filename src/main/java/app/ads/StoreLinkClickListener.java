/*
 * Opens the link held in an AdItem when its view is clicked, going through the static application
 * context.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class StoreLinkClickListener implements View.OnClickListener {
    public final AdItem link;

    public StoreLinkClickListener(final AdManager manager, final AdItem link) {
        this.link = link;
    }

    @Override
    public void onClick(final View v) {
        final String target = link.appPackageName;
        if (target.contains("http")) {
            Uri uri = Uri.parse(target);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            AdManager.appContext.startActivity(intent);
        } else {
            AdManager.appContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + target)));
        }
    }
}
