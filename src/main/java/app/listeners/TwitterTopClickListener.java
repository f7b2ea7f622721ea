/*
 * Hands a tap to the Twitter activity's open-Twitter dialog and passes along the tapped view.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Twitter_Act;

public class TwitterTopClickListener implements View.OnClickListener{
    public final AD_Twitter_Act activity;

    public TwitterTopClickListener(AD_Twitter_Act activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showOpenTwitterDialog(view);
    }
}
