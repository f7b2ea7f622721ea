package com.allaro.runningstatus.AD_InstaProfile;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The profile of a user picked from the search results; it shows the user passed as "user".
 */
public class User_Profile_Adpter extends AppCompatActivity {
    public TextView userView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userView = new TextView(this);
        userView.setGravity(Gravity.CENTER);
        setContentView(userView);
        // The search list passes the picked user's username.
        userView.setText(getIntent().getStringExtra("user"));
    }
}
