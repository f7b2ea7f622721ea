/*
 * Click listener that passes the tapped view on to onConnectBtnClick of the activity given to its
 * constructor.
 */
package app.media.base.vpn.ui;

import android.view.View;

import com.allaro.runningstatus.AD_connect.AD_activities.UIActivity;

/**
 * The VPN icon's tap toggles the VPN.
 */
public final class IconClick implements View.OnClickListener {
    public final UIActivity activity;

    public IconClick(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onConnectBtnClick(view);
    }
}
