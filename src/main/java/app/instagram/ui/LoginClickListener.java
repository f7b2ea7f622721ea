/*
 * Asks for confirmation before opening the login screen. A click shows a YES/NO dialog, and YES
 * starts AD_Main_Login_Act from the fragment with request code 100. The result then returns to
 * InstaMainFragment.onActivityResult, which reads the saved login flag.
 */
package app.instagram.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.allaro.runningstatus.AD_Activity.AD_Main_Login_Act;

public class LoginClickListener implements View.OnClickListener {
    public final InstaMainFragment fragment;
    public LoginClickListener(InstaMainFragment instaMainFragment) {
        this.fragment = instaMainFragment;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
        builder.setMessage("Would you like to open Instagram app?");
        DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fragment.startActivityForResult(new Intent(fragment.activity, AD_Main_Login_Act.class), 100);
            }
        };
        builder.setPositiveButton("YES", positive);
        // NO has no listener, so it just closes the dialog.
        builder.setNegativeButton("NO", null);
        builder.show();
    }
}
