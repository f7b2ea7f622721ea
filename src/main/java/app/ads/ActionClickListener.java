/*
 * Click handler that opens the AdItem's appPackageName either as a web link or as a store listing,
 * starting the view intent from AdManager.appContext.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final AdItem item;

    public ActionClickListener(AdManager adManager, AdItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String link = item.appPackageName;

        if (link.contains("http")) {
            Uri uri = Uri.parse(link);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            AdManager.appContext.startActivity(i);
        } else {
            AdManager.appContext.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link))
            );
        }
    }
}
