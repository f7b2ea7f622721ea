package app.player.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.player.model.VideoItem;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import f.e.a.m.o_2;
import f.e.a.m.u_2;
import f.e.a.m.y.c.y_2;

import java.io.File;
import java.util.List;

/**
 * Adapter for the timeline list. It also holds the views of the last opened options dialog, which
 * TimelineMenuClickListener fills in.
 */
public class TimelineAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<VideoItem> videos;

    /**
     * Null until an options dialog has been opened. Replaced each time a new one opens.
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

        f.e.a.i_2 glide = f.e.a.b.e(activity);
        // The thumbnail comes from the file at video.path, so each item's path must point to a
        // readable video file.
        f.e.a.h_2 drawableRequestBuilder = (f.e.a.h_2) glide.j().L(new File(video.path)).d();

        // Thumbnail cropped and given rounded corners
        f.e.a.q.a<f.e.a.q.g_2> requestOptions = new f.e.a.q.g_2();
        f.e.a.h_2 glideRequest = (f.e.a.h_2) drawableRequestBuilder.b(requestOptions
                .v(new o_2<>(new u_2[]{new f.e.a.m.y.c.i_2(), new y_2(30)}), true))
                .o(R.color.gray);

        // The request is started into this row's ImageView, which recycled rows reuse for the new
        // item.
        glideRequest.I(timelineViewHolder.thumbnailView);

        timelineViewHolder.nameView.setText(video.name);
        timelineViewHolder.durationView.setText(video.duration);
        timelineViewHolder.dateView.setText(video.date);
        timelineViewHolder.sizeView.setText(video.size);

        // position is fixed at bind time. If videos changes without a rebind, the click uses the
        // old index.
        timelineViewHolder.itemView.setOnClickListener(new TimelinePlayClickListener(this, position));

        // The menu listener gets both the item and its index, taken at this bind.
        timelineViewHolder.moreButton.setOnClickListener(new TimelineMenuClickListener(this, video, position));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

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
