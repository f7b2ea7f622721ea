/*
 * Shows a video list with a native ad row on top. getItemViewType marks row 0 as type 1 (ad) and
 * every other row as type 0 (video), getItemCount adds that one row, and binding shifts video rows
 * back by one. Tapping a video row shows an interstitial and then opens AD_VideoPlayerActivity
 * with the whole list and the video's index. The row's more button opens a bottom sheet whose
 * share and properties rows go to MixedShareClickListener and MixedPropertiesClickListener.
 */
package app.player.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.ads.AdManager;
import lib.media.video.player.model.VideoItem;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_VideoPlayerActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class MixedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<VideoItem> videos;

    /**
     * Views of the most recently opened options dialog; each more-button tap overwrites them with
     * the new dialog's views.
     */
    public TextView titleView;
    public LinearLayout shareButton, propertiesButton;

    public MixedVideoAdapter(Activity activity, List<VideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 is the ad row, which only position 0 gets; any other type inflates a video row.
        if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_ads, null, false));
        }
        return new VideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.ad_item_video_list, null, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // A video row shows the video one place back when row 0 is the ad. The ad row reads the
        // first video too, so videos must not be empty when any row is bound.
        final VideoItem video = videos.get(Math.max(position - getItemViewType(0), 0));

        // Example with three videos: getItemCount is 4, position 0 binds the ad, and positions 1,
        // 2 and 3 bind videos 0, 1 and 2.
        if (getItemViewType(position) == 0) {

            RequestManager glide = Glide.with(activity);
            // Glide loads the video file into the thumbnail view, center-cropped, with gray shown
            // until the load completes.
            RequestBuilder drawableRequestBuilder = (RequestBuilder) glide.asDrawable().load(new File(video.path)).centerCrop();

            RequestBuilder glideRequest = (RequestBuilder) drawableRequestBuilder
                    .placeholder(R.color.gray);

            glideRequest.into(((VideoViewHolder) holder).thumbnailView);

            ((VideoViewHolder) holder).nameView.setText(video.name);
            ((VideoViewHolder) holder).durationView.setText(video.duration);
            ((VideoViewHolder) holder).dateView.setText(video.date);
            ((VideoViewHolder) holder).sizeView.setText(video.size);

            ((VideoViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation waits for AdManager to call onFinished, so the player opens only
                    // through the interstitial flow.
                    AdManager.getInstance(activity).showInterstitial(activity, new AdManager.AdCompletionListener() {
                        @Override
                        public void onFinished() {
                            // indexOf below returns the first element equal to this video, so with
                            // duplicate entries the player starts at the first of them; the row
                            // position is not used.
                            Intent intent = new Intent(activity, AD_VideoPlayerActivity.class);
                            // The whole list is sent, not only this video. The cast needs the
                            // list's runtime class to be Serializable, or it throws
                            // ClassCastException.
                            intent.putExtra("list", (Serializable) videos);
                            // The video's index in the full videos list sent to the player.
                            intent.putExtra("position", videos.indexOf(video));
                            // FLAG_ACTIVITY_SINGLE_TOP hands this intent to a player already at
                            // the top of the task instead of creating another one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        }
                    });
                }
            });

            ((VideoViewHolder) holder).moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A fresh dialog is built on every tap, with no title bar and a transparent
                    // window background.
                    final BottomSheetDialog dialog = new BottomSheetDialog(activity,
                            R.style.BottomSheetDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.ad_dialog_video_option);

                    // These lookups work only after setContentView; an ID missing from the layout
                    // gives null, and the setText below then throws.
                    titleView = dialog.findViewById(R.id.tvTitle);
                    shareButton = dialog.findViewById(R.id.llShare);
                    propertiesButton = dialog.findViewById(R.id.llProperties);

                    titleView.setText(video.name);

                    shareButton.setOnClickListener(new MixedShareClickListener(MixedVideoAdapter.this, activity, video, dialog));

                    propertiesButton.setOnClickListener(
                            new MixedPropertiesClickListener(MixedVideoAdapter.this, activity, video, dialog));

                    // The sheet is set to full width and content height just before it is shown.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                }
            });
        } else if (getItemViewType(position) == 1) {
            ((AdViewHolder) holder).adContainer.setVisibility(View.VISIBLE);
            // On every bind, the ad row passes its container and the first entries of
            // admobNativeIds and fbNativeIds to showNative.
            AdManager.getInstance(activity).showNative(((AdViewHolder) holder).adContainer, AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        }
    }

    @Override
    public int getItemCount() {
        // The ad row, when row 0 is one, comes on top of the videos.
        return videos.size() + getItemViewType(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the ad row. getItemCount and the index shift in onBindViewHolder both
        // read this method, so changing it also changes the item count.
        if (position == 0)
            return 1;
        else
            return 0;
    }

    /**
     * Caches a video row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView, moreButton;
        public TextView nameView, durationView, dateView, sizeView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.ivThumbnail);
            moreButton = itemView.findViewById(R.id.ivMore);
            nameView = itemView.findViewById(R.id.tvName);
            durationView = itemView.findViewById(R.id.tvDuration);
            dateView = itemView.findViewById(R.id.tvDate);
            sizeView = itemView.findViewById(R.id.tvSize);
        }
    }

    /**
     * Holds the FrameLayout into which showNative places the ad.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout adContainer;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.native_container);
        }
    }
}
