/*
 * Click handler for the splash screen that turns its stored string into a Uri and starts an
 * ACTION_VIEW intent for it. When no app can open that Uri, the ActivityNotFoundException is
 * caught and ignored, so nothing happens and no error is shown.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Splash_Act;

public class SplashLinkClickListenerCopy implements View.OnClickListener {
    public SplashLinkClickListenerCopy(AD_Splash_Act act, String link) {
        this.activity = act;
        this.url = link;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Uri.parse(this.url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public final AD_Splash_Act activity;

    public final String url;
}
