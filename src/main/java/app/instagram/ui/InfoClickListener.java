/*
 * Opens the AD_Insta_Slider screen when the attached view is clicked. It starts the screen from
 * the fragment and uses the fragment's host activity as the Intent context.
 */
package app.instagram.ui;

import android.content.Intent;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Insta_Slider;

public class InfoClickListener implements View.OnClickListener {
    public final InstaMainFragment fragment;
    public InfoClickListener(InstaMainFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.activity, AD_Insta_Slider.class));
    }
}
