/*
 * Lists StoryItem objects in a RecyclerView. Each bound row loads the first image candidate as a
 * thumbnail and shows a play icon for media type 2. Each row also gets two listeners:
 * StoryOpenClickListener on the row body and StoryDownloadClickListener on the download button.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.media.model.story.StoryImageVersion;
import app.media.model.story.StoryItem;

import java.io.File;
import java.util.ArrayList;
import com.bumptech.glide.Glide;

public class StoryListAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<StoryItem> stories;
    /**
     * StoryDownloadClickListener writes this on each tap with the file it checks and downloads to;
     * this class only holds it.
     */
    public File downloadFile;

    public StoryListAdapter(Context context, ArrayList<StoryItem> stories) {
        this.context = context;
        this.stories = stories;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (stories == null) return 0;
        return stories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryViewHolder h = (StoryViewHolder) holder;
        StoryItem story = stories.get(position);

        try {
            // Both branches set visibility because recycled holders keep the previous row's state.
            if (story.getMedia_type() == 2) {
                h.playIcon.setVisibility(View.VISIBLE);


            } else {
                h.playIcon.setVisibility(View.GONE);
            }
            // The thumbnail always comes from the image candidates, even for type 2 items, so the
            // first candidate must exist.
            Glide.with(context).load(((StoryImageVersion) story.getImage_versions2().getCandidates().get(0)).getUrl()).into(h.thumbnail);
        } catch (Exception e) {
            // A failure here is only printed, and the listeners below are still attached.
            e.printStackTrace();
        }
        h.mainLayout.setOnClickListener(new StoryOpenClickListener(this, story));
       h.downloadButton.setOnClickListener(new StoryDownloadClickListener(this, story));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater.from(viewGroup.getContext());
        // Inflated with the constructor's inflater. attachToRoot is false since the RecyclerView
        // attaches the row.
        return new StoryViewHolder(inflater.inflate(R.layout.instastoryview_item, viewGroup, false));
    }

    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ImageView thumbnail;
        public LinearLayout downloadButton;
        public RelativeLayout mainLayout;

        public StoryViewHolder(View itemView) {
            super(itemView);
            playIcon = itemView.findViewById(R.id.play);
            thumbnail = itemView.findViewById(R.id.pcw);
            downloadButton = itemView.findViewById(R.id.instdownload);
            mainLayout = itemView.findViewById(R.id.rel);
        }
    }
}
