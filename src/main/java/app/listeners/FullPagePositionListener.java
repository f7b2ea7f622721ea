/*
 * Tracks the page the full-screen viewer shows by copying the selected index into
 * activity.position. The share, delete and WhatsApp share handlers use that field to pick a file
 * from imageFiles.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.allaro.runningstatus.AD_Activity.AD_Main_Full_Act;

import common.text.format.util.Strings;

public class FullPagePositionListener implements ViewPager.OnPageChangeListener {
    public final AD_Main_Full_Act activity;

    public FullPagePositionListener(AD_Main_Full_Act activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        this.activity.position = i;
        System.out.println(Strings.newBuilder("Current position==").append(this.activity.position).toString());
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
