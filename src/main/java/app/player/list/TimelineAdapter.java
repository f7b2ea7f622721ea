/*
 * Shows videos as timeline rows with a rounded thumbnail, name, duration, date and size. Each bind
 * attaches two listeners holding this adapter. TimelinePlayClickListener opens the player at the
 * bound position after an interstitial, and TimelineMenuClickListener builds a share and
 * properties bottom sheet. The titleView and button fields are written by that menu listener, not
 * by the adapter, and hold the views of the last dialog opened.
 */
package app.player.list;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import lib.media.video.player.model.VideoItem;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<VideoItem> videos;

    /**
     * Null until the first menu is opened; each later menu replaces them.
     */
    public TextView titleView;
    public LinearLayout shareButton, propertiesButton;

    public TimelineAdapter(Activity activity, List<VideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimelineViewHolder(LayoutInflater.from(activity).inflate(R.layout.ad_item_timeline, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimelineViewHolder timelineViewHolder = (TimelineViewHolder) holder;
        VideoItem video = videos.get(position);

        RequestManager glide = Glide.with(activity);
        RequestBuilder drawableRequestBuilder = (RequestBuilder) glide.asDrawable().load(new File(video.path)).centerCrop();

        // Thumbnail cropped and given rounded corners
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        // The MultiTransformation crops to the view first and then rounds the corners with a
        // 30-pixel radius, so the corners are cut from the cropped image.
        RequestBuilder glideRequest = (RequestBuilder) drawableRequestBuilder.apply(requestOptions
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(30))))
                .placeholder(R.color.gray);

        glideRequest.into(timelineViewHolder.thumbnailView);

        timelineViewHolder.nameView.setText(video.name);
        timelineViewHolder.durationView.setText(video.duration);
        timelineViewHolder.dateView.setText(video.date);
        timelineViewHolder.sizeView.setText(video.size);

        // Both listeners capture the position and video at bind time; a recycled row gets new
        // listeners on its next bind.
        timelineViewHolder.itemView.setOnClickListener(new TimelinePlayClickListener(this, position));

        timelineViewHolder.moreButton.setOnClickListener(new TimelineMenuClickListener(this, video, position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Caches the row's views once per holder, so binding only sets their content.
     */
    public class TimelineViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView, moreButton;
        public TextView nameView, durationView, dateView, sizeView;

        public TimelineViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.ivThumbnail);
            moreButton = itemView.findViewById(R.id.ivMore);
            nameView = itemView.findViewById(R.id.tvName);
            durationView = itemView.findViewById(R.id.tvDuration);
            dateView = itemView.findViewById(R.id.tvDate);
            sizeView = itemView.findViewById(R.id.tvSize);
        }
    }
}
