/*
 * Opens the photo-creation screen for the tapped album and passes that album's folder name under
 * the extra key Name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.allaro.runningstatus.AD_Activity.AD_MAin_Gallery_Act;
import com.allaro.runningstatus.AD_Activity.AD_MyPhotoCreation;

public class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final AD_MAin_Gallery_Act activity;

    public GalleryItemClickListener(AD_MAin_Gallery_Act activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The adapter position i indexes activity.albums directly, so that list must follow the
        // adapter's item order.
        Intent intent = new Intent(this.activity.getApplicationContext(), AD_MyPhotoCreation.class).putExtra("Name", this.activity.albums.get(i).getFoldername());
        this.activity.startActivity(intent);
    }
}
