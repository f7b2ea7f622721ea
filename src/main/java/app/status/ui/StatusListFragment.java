/*
 * Shows the .jpg statuses from its host activity's list in a two-column grid, with a native ad
 * above it. onCreateView filters the list and builds a StatusAdapter. Each bound cell gets a
 * SaveClickListener on its button and an OpenClickListener on the whole cell, and both call back
 * into handleItemAction. Action 0 saves the item: through MediaStorage on API 30 and up, otherwise
 * by copying it into SaveDirectory, renaming it and asking the media scanner to index it. Action 1
 * shows an interstitial and then starts the viewer activity.
 */
package app.status.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_wa.AD_ImageViewerActivity;
import com.allaro.runningstatus.AD_wa.AD_RecentStatusActivity;

import app.ads.AdManager;
import app.status.saver.common.storage.MediaStorage;
import app.video.model.VideoInfo;
import app.video.util.SaveDirectory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import com.bumptech.glide.Glide;
import org.apache.commons.io.FileUtils;

public class StatusListFragment extends BaseStatusFragment {

    /**
     * Null after the no-argument constructor until onCreateView sets it; handleItemAction uses it
     * as the context for toasts, scans and intents.
     */
    public AD_RecentStatusActivity activity;
    /**
     * onCreateView casts every element to VideoInfo, so the list must hold only VideoInfo objects.
     */
    public ArrayList<Object> items;

    public RecyclerView recyclerView;
    /**
     * Directory path plus a trailing slash, so a file name can be appended directly, as in
     * saveDirectory + newFileName.
     */
    public String saveDirectory;

    public StatusListFragment(AD_RecentStatusActivity activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
         saveDirectory = SaveDirectory.directory + "/";

    }

    /** The system recreates the fragment with this; onCreateView then takes its activity's list. */
    public StatusListFragment() {
        this(null, null);
    }

    /**
     * type 0 saves item and type 1 opens it; any other value does nothing.
     */
    public void handleItemAction(VideoInfo item, int type) {
        if (type == 0) {
           if (Build.VERSION.SDK_INT >= 30) {
                // On API 30 and up the save goes through MediaStorage. finishSave and the toast
                // run only if saveFile succeeds.
                MediaStorage.prepare();
                try {
                    MediaStorage.saveFile(activity, Uri.parse(item.path).toString());
                    MediaStorage.finishSave(activity, item.title);
                    Toast.makeText(activity, "Saved...", Toast.LENGTH_SHORT).show();
                } catch (Exception x) {
                    // The failure is only logged, and the user sees no message.
                    x.printStackTrace();
                }
            } else {

            if (!SaveDirectory.directory.exists()) {
                SaveDirectory.directory.mkdirs();
            }
            String filePath = item.path;
            // The text after the last '/', e.g. "/a/b/123456789012photo.jpg" gives
            // "123456789012photo.jpg"; with no slash, lastIndexOf returns -1, so the whole path is
            // kept.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            try {
                // On IOException the method returns here, so no rename, scan or toast happens.
                FileUtils.copyFileToDirectory(new File(filePath), new File(saveDirectory));
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // The copy keeps the original name; the saved file drops its first 12 characters.
            String newFileName = fileName.substring(12);
            MediaScannerConnection
                    .scanFile(activity, new String[]{new File(saveDirectory + newFileName).getAbsolutePath()}, new String[]{item.uri.toString().endsWith(".mp4") ? "video/*" : "image/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                        public void onMediaScannerConnected() {
                        }

                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
            new File(saveDirectory, fileName).renameTo(new File(saveDirectory, newFileName));
            // Shows the saved_to string followed by the full new path.
            Toast.makeText(activity, activity.getResources().getString(R.string.saved_to) + saveDirectory + newFileName, Toast.LENGTH_LONG).show();
        }
        } else if (type == 1) {
            // The viewer starts only inside onFinished, so it opens after the interstitial
            // completes.
            AdManager.getInstance(activity).showInterstitial(activity, new AdManager.AdCompletionListener() {
                @Override
                public void onFinished() {
                    Intent intent = new Intent(activity, AD_ImageViewerActivity.class);
                    // Extras: "image" carries item.uri as text, "type" is always "image", and
                    // "pack" carries item.author.
                    intent.putExtra("image", item.uri.toString());
                    intent.putExtra("type", "image");
                    intent.putExtra("pack", item.author);
                    activity.startActivity(intent);
                }
            });


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken only after the no-argument constructor; the host must then be an
        // AD_RecentStatusActivity, and its loadStatuses supplies the list.
        if (activity == null) {
            activity = (AD_RecentStatusActivity) getActivity();
            items = activity.loadStatuses();
        }
        View view = inflater.inflate(R.layout.status_main, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        AdManager.getInstance(getActivity()).showNative((ViewGroup) view.findViewById(R.id.native_container), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        // When adsNative is "no id", the txt_n_ad label is hidden; any other value shows it.
        if (AdManager.adsNative.equals("no id")) {
            view.findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);
        }

        // This local list shadows the field. It keeps only items whose uri ends with ".jpg",
        // case-sensitive, so ".mp4" or ".JPG" items are left out.
        ArrayList<Object> items = new ArrayList();
        for (int i = 0; i < this.items.size(); i++) {
            VideoInfo item = (VideoInfo) this.items.get(i);
            if (item.uri.toString().endsWith(".jpg")) {
                items.add(item);
            }
        }

        StatusAdapter adapter = new StatusAdapter(activity, items);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Binds each VideoInfo of the filtered list to an ImageViewHolder.
     */
    public class StatusAdapter extends RecyclerView.Adapter {

        public Activity context;
        public ArrayList<Object> items;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView saveButton;
            public ImageView thumbnail;

            public ImageViewHolder(View view) {
                super(view);
                thumbnail = (ImageView) view.findViewById(R.id.img_image);
                saveButton = (ImageView) view.findViewById(R.id.downloadID);
            }
        }

        public StatusAdapter(Activity activity, ArrayList<Object> items) {
            context = activity;
            this.items = items;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every position uses item_image_wa, and viewType is ignored because there is one
            // holder type.
            return new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_image_wa, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                VideoInfo item = (VideoInfo) items.get(position);

                Glide.with(context).asDrawable().load(item.uri).centerCrop().into(imageHolder.thumbnail);
                // New listeners are set on every bind, replacing those of a recycled holder, so a
                // click always acts on the item now shown.
                imageHolder.saveButton.setOnClickListener(new SaveClickListener(StatusListFragment.this, item));
                imageHolder.itemView.setOnClickListener(new OpenClickListener(StatusListFragment.this, item));

        }

        @Override
        public int getItemCount() {
            // Counts the filtered list passed in, not the fragment's full list.
            return this.items.size();
        }
    }
}
