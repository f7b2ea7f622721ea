/*
 * Runnable that opens a given URL with AdUtils.openUrl, using the MRAID activity's application
 * context; both values are fixed at construction.
 */
package app.nend.ui.mraid;

import ads.mediation.AdUtils;

import net.nend.android.internal.ui.activities.mraid.MraidActivity;

public class OpenUrlRunnable implements Runnable {

    public final MraidActivity mraidActivity;
    public final String url;

    public OpenUrlRunnable(MraidActivity activity, String url) {
        this.mraidActivity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        AdUtils.openUrl(this.mraidActivity.getApplicationContext(), this.url);
    }

}
