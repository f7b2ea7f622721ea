/*
 * Shows a list of ThumbnailItem supplied by the caller, drawing each row from the item's
 * ready-made thumbnail bitmap. Each bind attaches four listeners built from the holder and
 * position, one per tap target. saveVideo copies a file into a chosen folder through MediaStorage.
 * The static itemList is a separate list from the videos field.
 */
package app.mediaviewer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.status.saver.common.storage.MediaStorage;
import app.video.model.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of status videos: a tap opens the video in AD_DisplayActivity, the buttons save it to the
 * WhatsSaver folder, share it or send it to WhatsApp.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    /**
     * The list AD_DisplayActivity pages through; set before it opens.
     */
    public static List<ThumbnailItem> itemList;

    public final Context context;
    public final List<ThumbnailItem> videos;

    public VideoAdapter(Context context, ArrayList<ThumbnailItem> videos) {
        this.context = context;
        // The caller's list is kept, not copied, so later changes to it appear after a notify
        // call.
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewer_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No image loading happens here; the bitmap must already be decoded in the item.
        holder.thumbnail.setImageBitmap(videos.get(position).thumbnail);
        // Listeners are replaced on every bind because recycled holders change position.
        holder.itemView.setOnClickListener(new OpenAdClickListener(holder, position));
        holder.downloadButton.setOnClickListener(new DownloadClickListener(holder, position));
        holder.shareButton.setOnClickListener(new ShareVideoListener(holder, position));
        holder.whatsAppButton.setOnClickListener(new WhatsAppShareListener(holder, position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * The same copy the status images use, here with this adapter's context.
     */
    public void saveVideo(String dir, String path) {
        MediaStorage.copyToFolder(context, dir, path);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only a row a path back to its adapter, for example to call
         * saveVideo.
         */
        public final VideoAdapter adapter = VideoAdapter.this;
        public final ImageView thumbnail, downloadButton, shareButton, whatsAppButton;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.viewer_thumbnail);
            downloadButton = itemView.findViewById(R.id.viewer_download);
            shareButton = itemView.findViewById(R.id.viewer_share);
            whatsAppButton = itemView.findViewById(R.id.viewer_whatsapp);
        }
    }
}
