/*
 * Lists video files from a fixed status folder under external storage and shows them in a
 * two-column grid with pull-to-refresh. onCreateView finds the views and creates the list, then
 * calls loadVideos, which appends one ThumbnailItem per matching file. The VideoAdapter is built
 * over that same list object. A refresh clears the recycled view pool and the list, then calls
 * loadVideos again to refill it. showEmptyState replaces the grid with a message whenever nothing
 * is found.
 */
package app.status.ui;

import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_wa.AD_util.ErrorView;

import app.mediaviewer.adapters.VideoAdapter;
import app.status.saver.common.storage.MediaStorage;
import app.video.model.ThumbnailItem;
import app.video.util.SpacingItemDecoration;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.io.File;
import java.util.ArrayList;

public class StatusVideosFragment extends Fragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public VideoAdapter adapter;
    public ErrorView errorView;
    public ArrayList<ThumbnailItem> videos;

    /**
     * Fragments need a public no-argument constructor so that the system can recreate them.
     */
    public StatusVideosFragment() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Appends to videos without clearing it, so callers clear it first, as onRefresh does.
     * swipeRefresh, errorView and videos must already be set before this runs.
     */
    public void loadVideos() {
        swipeRefresh.setRefreshing(false);
        MediaStorage.prepare();

        File extStore = Environment.getExternalStorageDirectory();
        File saveDir = new File(extStore.getAbsolutePath() + "/WhatsApp/Media/.Statuses/");
        File[] currentVideoFiles;
        // A missing folder, or a plain file at this path, leads to the empty state. A listing that
        // is null or empty does the same and returns early.
        if (saveDir.isDirectory()) {
            currentVideoFiles = saveDir.listFiles();
            errorView.setVisibility(View.GONE);
            if (currentVideoFiles == null || currentVideoFiles.length == 0) {
                showEmptyState();
                return;
            }

            for (int i = 0; i < currentVideoFiles.length; i++) {
                // Matches by contains rather than by suffix, so "clip.mp4.bak" also counts. Each
                // match gets a MICRO_KIND thumbnail, decoded right here before the next file is
                // checked.
                if (currentVideoFiles[i].getName().contains(".mp4") || currentVideoFiles[i].getName().contains(".flv") || currentVideoFiles[i].getName().contains(".mkv")) {
                    ThumbnailItem item = new ThumbnailItem();
                    item.title = currentVideoFiles[i].getName();
                    item.path = currentVideoFiles[i].getAbsolutePath();
                    item.thumbnail = ThumbnailUtils.createVideoThumbnail(currentVideoFiles[i].getAbsolutePath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                    videos.add(item);
                }
                // Checked after every file, so when no file matches, showEmptyState runs once per
                // file. Once a match has been added, the error view stays hidden.
                if (videos.size() == 0) {
                    showEmptyState();
                } else {
                    errorView.setVisibility(View.GONE);
                }
            }
        } else {
            showEmptyState();
        }
    }

    /**
     * Stops the refresh spinner and turns errorView into a title-only message, with no image, a
     * blank subtitle and the retry view hidden.
     */
    public final void showEmptyState() {
        swipeRefresh.setRefreshing(false);
        errorView.setVisibility(View.VISIBLE);
        errorView.setImageVisibility(View.GONE);
        errorView.setTitle(getString(R.string.no_videos_found));
        errorView.setSubtitle("");
        errorView.retryView.setVisibility(View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.tab_video, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.tVideo_rvVideosList);
        this.swipeRefresh = inflate.findViewById(R.id.tVideo_srlVideoView);
        this.errorView = inflate.findViewById(R.id.error_view);
        // The list must exist before loadVideos, which adds to it. The adapter below wraps this
        // same list object.
        this.videos = new ArrayList<>();
        loadVideos();
        this.adapter = new VideoAdapter(getActivity(), this.videos);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), R.dimen.photos_list_spacing));
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();

        // Settles the view state once the adapter is attached. An empty list shows the message;
        // otherwise the error view is hidden and the spinner is stopped.
        if (videos.size() == 0) {
            showEmptyState();
        } else {
            errorView.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The refresh spinner cycles through these four colours.
        swipeRefresh.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                RecyclerView recyclerView = StatusVideosFragment.this.recyclerView;
                // Skips a refresh that arrives before the grid or the adapter exists.
                if (recyclerView != null && StatusVideosFragment.this.adapter != null) {
                    // Clearing the pool drops cached cells. The list is emptied and announced
                    // before loadVideos refills it, so old entries are not kept alongside the
                    // reloaded ones.
                    recyclerView.getRecycledViewPool().clear();
                    StatusVideosFragment.this.videos.clear();
                    StatusVideosFragment.this.adapter.notifyDataSetChanged();
                    StatusVideosFragment.this.loadVideos();
                }
            }
        });
        return inflate;
    }
}
