package app.adapters;

import android.content.Intent;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_VideoPlayer2Activity;
import com.allaro.runningstatus.AD_Activity.AD_WhatsappAct_Image;
import com.allaro.runningstatus.AD_Activity.AD_Whatsapp_Act;

import app.media.model.MediaItem;

/**
 * Opens a status in the video player or the image viewer, depending on its URI.
 */
public class WhatsappItemClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final MediaItem file;
    public final int position;

    public WhatsappItemClickListener(StatusAdapter adapter, MediaItem file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The selection is shared through a static field. The image branch passes no extras, so
        // the image viewer receives nothing else from here.
        AD_Whatsapp_Act.selectedFile = file;

        // Check if the selected file ends with ".mp4"
        if (AD_Whatsapp_Act.selectedFile.getUri().toString().endsWith(".mp4")) {
            // Create an intent to open the video player activity
            Intent intent = new Intent(adapter.context, AD_VideoPlayer2Activity.class);

            // Send the file path of the video to be played
            intent.putExtra("URI", adapter.items.get(position).getPath());
            // The path comes from adapter.items at the captured position, not from file. The two
            // match only while the list is unchanged.
            adapter.context.startActivity(intent);
        } else {
            // Otherwise open the image viewer for the selected file
            Intent intent = new Intent(adapter.context, AD_WhatsappAct_Image.class);
            adapter.context.startActivity(intent);
        }
    }
}
