/*
 * Holds the Instagram screen activity, so a click on any view this is attached to is handed to
 * that activity with the view itself as argument.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Main_Insta_Act;

/**
 * Forwards clicks to the activity method showOpenInstagramDialog.
 */
public class MainInstaInitClickListener implements View.OnClickListener {
    public final AD_Main_Insta_Act activity;

    public MainInstaInitClickListener(AD_Main_Insta_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showOpenInstagramDialog(view);
    }
}
