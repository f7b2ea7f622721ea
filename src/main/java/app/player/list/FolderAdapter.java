/*
 * Lists video folders in a RecyclerView, with one inflated row per VideoFolder showing its name,
 * video count and size. Each bind attaches a FolderClickListener holding this adapter and the
 * row's folder, and that listener opens the folder's video list through an interstitial. The
 * adapter keeps a reference to the list it was given, so changes to that list show only after the
 * adapter is notified.
 */
package app.player.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.media.video.player.model.VideoFolder;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import java.util.List;

/**
 * Adapter showing one row per VideoFolder. A tap on a row opens that folder's videos.
 */
public class FolderAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<VideoFolder> folders;

    public FolderAdapter(Activity activity, List<VideoFolder> folderList) {
        this.activity = activity;
        folders = folderList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching it to the RecyclerView.
        return new FolderViewHolder(LayoutInflater.from(activity).inflate(R.layout.ad_item_folder_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        VideoFolder video = folders.get(position);

        folderViewHolder.titleView.setText(video.name);

        // The count is a string compared to "1" exactly: "1" gives "1 Video", while "12" or "01"
        // gives "12 Videos" or "01 Videos". A null count throws here.
        if (video.count.equals("1"))
            folderViewHolder.countView.setText(video.count + " Video");
        else
            folderViewHolder.countView.setText(video.count + " Videos");

        folderViewHolder.sizeView.setText(video.size);

        // A new listener is set on every bind, so a recycled row opens the folder it currently
        // shows.
        folderViewHolder.itemView.setOnClickListener(new FolderClickListener(this, video));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, countView, sizeView;

        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvName);
            countView = itemView.findViewById(R.id.tvCount);
            sizeView = itemView.findViewById(R.id.tvSize);
        }
    }
}
