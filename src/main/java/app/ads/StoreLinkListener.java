/*
 * Click handler that sends the user to an AdItem's appPackageName, either as a URL or as a market
 * details page, using the static application context.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class StoreLinkListener implements View.OnClickListener {
    public final AdItem link;

    public StoreLinkListener(final AdManager manager, final AdItem link) {
        this.link = link;
    }

    @Override
    public void onClick(final View v) {
        final String searchKey = link.appPackageName;
        if (searchKey.contains("http")) {
            Uri uri = Uri.parse(searchKey);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            AdManager.appContext.startActivity(intent);
        } else {
            AdManager.appContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + searchKey)));
        }
    }
}
