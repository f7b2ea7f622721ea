/*
 * Lists BinItem videos with the shared video row layout and fills only the thumbnail, name and
 * modification date. Each bind attaches a PrivateVideoClickListener holding this adapter and the
 * row position. That listener's click sends the adapter's whole list and that position to
 * AD_VideoPrivate after an interstitial.
 */
package app.player.list;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.main.core.player.model.BinItem;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import java.io.File;
import java.util.Date;
import java.util.List;

public class PrivateVideoAdapter extends RecyclerView.Adapter {

    public List<BinItem> videos;
    public Activity activity;

    public PrivateVideoAdapter(Activity activity, List<BinItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrivateVideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.ad_item_video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivateVideoViewHolder privateVideoViewHolder = (PrivateVideoViewHolder) holder;
        BinItem video = videos.get(position);

        RequestManager glide = Glide.with(activity);
        // Glide loads the file at video.path into the thumbnail, center-cropped, and shows gray
        // until it loads.
        RequestBuilder drawableRequestBuilder = (RequestBuilder) glide.asDrawable().load(new File(video.path)).centerCrop();

        RequestBuilder glideRequest = (RequestBuilder) drawableRequestBuilder
                .placeholder(R.color.gray);

        glideRequest.into(privateVideoViewHolder.thumbnailView);

        privateVideoViewHolder.nameView.setText(video.name);
        // dateModified must be a decimal string of milliseconds since the epoch; Long.parseLong
        // throws NumberFormatException for null or non-numeric text. The result uses the device's
        // short date format for the current locale.
        privateVideoViewHolder.dateView.setText(DateFormat.getDateFormat(activity).format(new Date(Long.parseLong(video.dateModified))));

        // The listener keeps the position as bound, so it matches the list only while the list
        // changes together with a rebind.
        privateVideoViewHolder.itemView.setOnClickListener(new PrivateVideoClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Keeps only the thumbnail, name and date views as fields, because these are the only ones the
     * adapter fills.
     */
    public class PrivateVideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;
        public TextView nameView, dateView;

        public PrivateVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.ivThumbnail);
            ImageView moreButton = itemView.findViewById(R.id.ivMore);
            nameView = itemView.findViewById(R.id.tvName);
            TextView durationView = itemView.findViewById(R.id.tvDuration);
            dateView = itemView.findViewById(R.id.tvDate);
            TextView sizeView = itemView.findViewById(R.id.tvSize);
        }
    }
}
