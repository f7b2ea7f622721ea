package app.player.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.player.model.PrivateVideoItem;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import java.io.File;
import java.util.List;

/**
 * Adapter for private videos. Rows bind only the thumbnail, name and date, and a tap opens
 * AD_VideoPrivate.
 */
public class PrivateVideoAdapter extends RecyclerView.Adapter {

    public List<PrivateVideoItem> videos;
    public Activity activity;

    public PrivateVideoAdapter(Activity activity, List<PrivateVideoItem> videos) {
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
        PrivateVideoItem video = videos.get(position);

        f.e.a.i_2 glide = f.e.a.b.e(activity);
        // The thumbnail is loaded from the file at video.path.
        f.e.a.h_2 drawableRequestBuilder = (f.e.a.h_2) glide.j().L(new File(video.path)).d();

        f.e.a.h_2 glideRequest = (f.e.a.h_2) drawableRequestBuilder
                .o(R.color.gray);

        glideRequest.I(privateVideoViewHolder.thumbnailView);

        privateVideoViewHolder.nameView.setText(video.name);
        privateVideoViewHolder.dateView.setText(video.date);

        // position is fixed at bind time and passed to the click listener as the starting index.
        privateVideoViewHolder.itemView.setOnClickListener(new PrivateVideoClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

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
