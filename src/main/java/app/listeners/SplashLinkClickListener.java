/*
 * On click, opens the stored link with an ACTION_VIEW intent. If no installed app can handle the
 * Uri, the ActivityNotFoundException is swallowed and the tap does nothing visible.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Splash_Act;

public class SplashLinkClickListener implements View.OnClickListener {
    public SplashLinkClickListener(AD_Splash_Act act, String link) {
        this.activity = act;
        this.url = link;
    }

    @Override
    public void onClick(View view) {
        try {
            // Uri.parse does no validation, so a malformed link fails only when an app tries to
            // open it.
            Uri uri = Uri.parse(this.url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public final AD_Splash_Act activity;

    public final String url;
}
