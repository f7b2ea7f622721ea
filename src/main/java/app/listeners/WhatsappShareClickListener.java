/*
 * Shares the file shown in the full-screen viewer directly to the WhatsApp package. Videos are
 * shared through a FileProvider content URI with read and write grants. Images are first inserted
 * into the MediaStore, and the returned URI is shared. Any exception in either branch ends in the
 * not-installed toast.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Main_Full_Act;

import java.io.File;

import app.utils.AppUtils;

public class WhatsappShareClickListener implements View.OnClickListener {
    public final AD_Main_Full_Act activity;

    public WhatsappShareClickListener(AD_Main_Full_Act activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // As in FullShareClickListener, a .mp4 substring in the file name picks the video branch.
        if (this.activity.imageFiles.get(this.activity.position).getName().contains(".mp4")) {
            AD_Main_Full_Act current = this.activity;
            AD_Main_Full_Act host = current.activity;
            String path = current.imageFiles.get(current.position).getPath();
            // read but not used
            File directory = AppUtils.sharedDirectory;
            Uri.parse(path);
            // FileProvider wraps the path as a content URI under the given authority, so the
            // receiving app reads it through the grant rather than by file path.
            Uri contentUri = FileProvider.getUriForFile(host, "down.load.downloader.allvideo.fileprovider", new File(path));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setPackage("com.whatsapp");
            intent.setType("video/mp4");
            intent.putExtra("android.intent.extra.STREAM", contentUri);
            // Flags 1 and 2 are FLAG_GRANT_READ_URI_PERMISSION and
            // FLAG_GRANT_WRITE_URI_PERMISSION, applied to the shared URI.
            intent.addFlags(1);
            intent.addFlags(2);
            try {
                host.startActivity(intent);
                return;
            } catch (Exception e) {
                AppUtils.showToast(host, host.getResources().getString(R.string.whatsapp_not_installed));
                return;
            }
        } else {
            AD_Main_Full_Act current = this.activity;
            AD_Main_Full_Act host = current.activity;
            String path = current.imageFiles.get(current.position).getPath();
            // read but not used
            File directory = AppUtils.sharedDirectory;
            try {
                // insertImage copies the file into the MediaStore and returns its URI string. A
                // throw from this step lands in the same catch and toast as a missing WhatsApp.
                Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(host.getContentResolver(), path, "", null));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.TEXT", "");
                intent.putExtra("android.intent.extra.STREAM", imageUri);
                intent.setType("image/*");
                // The image intent adds only the read grant.
                intent.addFlags(1);
                host.startActivity(intent);
                return;
            } catch (Exception e) {
                AppUtils.showToast(host, host.getResources().getString(R.string.whatsapp_not_installed));
                return;
            }
        }
    }
}
