/*
 * Toggles the stored Instagram login from a click in InstaMainFragment, keeping all state in
 * PreferenceHelper's shared preferences and in the fragment's views. When the "IsInstaLogin" flag
 * is false, the click starts the login activity for a result. When the flag is true, the click
 * shows a yes/cancel dialog instead. Yes clears the flag and the stored "Cookies", "csrf",
 * "session_id" and "user_id" strings. It then unchecks the fragment's switch, hides its user and
 * story lists, resets the stories label and shows the login button layout.
 */
package app.instagram.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Main_Login_Act;

import app.media.util.PreferenceHelper;

public class InstaLoginToggleListener implements View.OnClickListener {
    /**
     * The fragment whose activity, resources and views each click reads and changes; it is set
     * once in the constructor.
     */
    public final InstaMainFragment fragment;

    public InstaLoginToggleListener(InstaMainFragment insta_frag) {
        this.fragment = insta_frag;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A flag that was never stored counts as logged out, because getBoolean falls back to
        // false.
        if (!Boolean.valueOf((boolean) PreferenceHelper.getInstance(this.fragment.activity).prefs.getBoolean("IsInstaLogin", false)).booleanValue()) {
            // The login result comes back to the fragment under request code 100.
            this.fragment.startActivityForResult(new Intent(this.fragment.activity, AD_Main_Login_Act.class), 100);
            return;
        }
        // Logged in: confirm before logging out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.activity);
        builder.setPositiveButton(this.fragment.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Log out: clear the stored Instagram session
                PreferenceHelper.getInstance(InstaLoginToggleListener.this.fragment.activity).prefs.edit().putBoolean("IsInstaLogin", false).apply();
                // Each key is written and applied on its own; apply() saves in the background, but
                // the in-memory preferences hold the new value at once, so the read below already
                // sees false.
                PreferenceHelper.getInstance(InstaLoginToggleListener.this.fragment.activity).prefs.edit().putString("Cookies", "").apply();
                PreferenceHelper.getInstance(InstaLoginToggleListener.this.fragment.activity).prefs.edit().putString("csrf", "").apply();
                PreferenceHelper.getInstance(InstaLoginToggleListener.this.fragment.activity).prefs.edit().putString("session_id", "").apply();
                PreferenceHelper.getInstance(InstaLoginToggleListener.this.fragment.activity).prefs.edit().putString("user_id", "").apply();
                // Reads the flag that was just cleared, so after the writes above the else branch
                // runs.
                if (Boolean.valueOf(PreferenceHelper.getInstance(InstaLoginToggleListener.this.fragment.activity).prefs.getBoolean("IsInstaLogin", false)).booleanValue()) {
                    InstaLoginToggleListener.this.fragment.loginSwitch.setChecked(true);
                } else {
                    InstaLoginToggleListener.this.fragment.loginSwitch.setChecked(false);
                    // 8 is View.GONE and 0 is View.VISIBLE: both lists hide and the login button
                    // layout shows.
                    InstaLoginToggleListener.this.fragment.userList.setVisibility(8);
                    InstaLoginToggleListener.this.fragment.storiesList.setVisibility(8);
                    InstaLoginToggleListener.this.fragment.viewStoriesText.setText(InstaLoginToggleListener.this.fragment.activity.getResources().getText(R.string.view_stories));
                    InstaLoginToggleListener.this.fragment.loginButtonLayout.setVisibility(0);
                }
                dialogInterface.cancel();
            }
        });
        builder.setNegativeButton(this.fragment.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog create = builder.create();
        create.setTitle(this.fragment.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
        create.show();
    }
}
