package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class LinkClickListener implements View.OnClickListener {
    public final AdItem item;

    public LinkClickListener(AdManager adManager, AdItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String link = item.appPackageName;

        // A link containing "http" opens as a URL. Anything else is treated as a package id and
        // opened as a market details page.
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
