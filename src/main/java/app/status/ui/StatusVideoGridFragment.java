/*
 * Shows status videos in a two-column grid and handles their open and save actions. onCreateView
 * filters the list to entries whose URI ends in .mp4 and hands them to StatusAdapter. Each bound
 * cell gets an ItemClickListener and a DownloadClickListener, which call back into performAction
 * with code 0 or 1. Opening waits for an interstitial to finish before starting the viewer
 * activity. Saving goes through MediaStorage on API 30 and later; on older versions it copies the
 * file into SaveDirectory, asks the media scanner to index it and renames it.
 */
package app.status.ui;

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
import com.allaro.runningstatus.AD_wa.AD_RecentStatusActivity;
import com.allaro.runningstatus.AD_wa.AD_VIdeoViewerActivity;

import app.ads.AdManager;
import app.status.saver.common.storage.MediaStorage;
import app.video.model.VideoInfo;
import app.video.util.SaveDirectory;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import org.apache.commons.io.FileUtils;

public class StatusVideoGridFragment extends BaseStatusFragment {

  public RecyclerView recyclerView;
  public AD_RecentStatusActivity activity;
  /**
   * Raw status list; every element must be a VideoInfo, because onCreateView casts each one.
   */
  public ArrayList<Object> videos;
  /**
   * Ends with a slash so that a bare file name can be appended directly, as savePath + outName
   * does below.
   */
  public String savePath = SaveDirectory.directory+"/";

  public StatusVideoGridFragment(AD_RecentStatusActivity activity, ArrayList<Object> photos) {
    this.activity = activity;
    this.videos = photos;
  }

  /** The system recreates the fragment with this; onCreateView then takes its activity's list. */
  public StatusVideoGridFragment() {
    this(null, null);
  }

  // pos 0 opens the video, pos 1 saves it
  public void performAction(final  VideoInfo video, int pos) {
    // Any other code falls through both branches and does nothing.
    if (pos == 0) {
      // The viewer starts only inside onFinished, so the intent is built after the interstitial
      // completes. The extras carry the URI as a string, the fixed type "video" and the author
      // under "pack".
      AdManager.getInstance(activity).showInterstitial(activity, new AdManager.AdCompletionListener() {
        @Override
        public void onFinished() {
          Intent intent = new Intent(activity, AD_VIdeoViewerActivity.class);
          intent.putExtra("video", video.uri.toString());
          intent.putExtra("type", "video");
          intent.putExtra("pack", video.author);
          activity.startActivity(intent);
        }
      });

    } else if (pos == 1) {

      // On API 30 and up, prepareSave runs before saveFromUri. If saveFromUri throws, the method
      // returns before notifySaved and the toast, so a failed save shows nothing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        MediaStorage.prepareSave();
        try {
          MediaStorage.saveFromUri(activity, Uri.parse(video.path).toString());
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
        MediaStorage.notifySaved(activity, video.title);
        Toast.makeText(activity, "Saved...", Toast.LENGTH_SHORT).show();
        } else {
        // Creates the whole folder chain on the first save so that the copy below has a target
        // directory.
        if (!SaveDirectory.directory.exists()) {
          SaveDirectory.directory.mkdirs();
        }
        String oldName = video.path;
        // Keeps the text after the last slash: "/a/b/ABCDEFGHIJKLclip.mp4" gives
        // "ABCDEFGHIJKLclip.mp4". With no slash, lastIndexOf returns -1 and the whole path is
        // kept.
        oldName = oldName.substring(oldName.lastIndexOf("/") + 1);
        try {

          // An IOException is logged and the save stops; scanning and renaming below are skipped.
          FileUtils.copyFileToDirectory(new File(video.path), new File(savePath));
        } catch (IOException e) {
          e.printStackTrace();
          return;
        }
        // the copied file is renamed without the first 12 characters of its name
        final String outName = oldName.substring(12);
        MediaScannerConnection.scanFile(activity, new String[]{new File(savePath + outName).getAbsolutePath()}, new String[]{video.uri.toString().endsWith(".mp4") ? "video/*" : "image/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
          @Override
          public void onMediaScannerConnected() {
          }

          @Override
          public void onScanCompleted(String s, Uri uri) {
          }
        });
        // Continuing the example, "ABCDEFGHIJKLclip.mp4" becomes "clip.mp4" in the same folder,
        // and the toast shows savePath followed by that shortened name.
        new File(savePath,oldName).renameTo(new File(savePath,outName));
        Toast.makeText(activity, activity.getResources().getString(R.string.saved_to)+ savePath + outName, Toast.LENGTH_LONG).show();
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (activity == null) {
      activity = (AD_RecentStatusActivity) getActivity();
      videos = activity.loadStatuses();
    }
    View rootView = inflater.inflate(R.layout.status_main, container, false);
    recyclerView = rootView.findViewById(R.id.recycler_view);

    // The first entry of each native id array is used for the ad container in this layout.
    AdManager.getInstance(getActivity()).showNative(rootView.findViewById(R.id.native_container),
            AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);

    // equals is called on adsNative, so it must be set before this view is created. The value "no
    // id" hides the txt_n_ad view, and any other value shows it.
    if (AdManager.adsNative.equals("no id")) {
      rootView.findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
    } else {
      rootView.findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);
    }
    // Only entries whose URI string ends in .mp4 reach the grid, so a URI ending in ".jpg" is
    // dropped. The fragment's own videos list stays unfiltered.
    ArrayList<Object> videos1 = new ArrayList<>();
    for (int i = 0; i < videos.size(); i++) {
      VideoInfo videoInfo = (VideoInfo) this.videos.get(i);
      if(videoInfo.uri.toString().endsWith(".mp4")){
        videos1.add(videoInfo);
      }
    }
    StatusAdapter adapter = new StatusAdapter(activity, videos1);
    recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
    recyclerView.setAdapter(adapter);
    return rootView;
  }

  /**
   * Binds the filtered VideoInfo list to item_video cells. The fragment field gives the click
   * listeners a way back to performAction.
   */
  public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.VideoViewHolder> {
    public AD_RecentStatusActivity activity;
    public ArrayList<Object> items;
    // enclosing fragment, used by the click listeners
    final StatusVideoGridFragment fragment = StatusVideoGridFragment.this;

    public StatusAdapter(AD_RecentStatusActivity activity, ArrayList<Object> items) {
      this.activity = activity;
      this.items = items;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new VideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false));
    }
    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
      final VideoInfo videoItem = (VideoInfo) items.get(position);
      // Glide loads the thumbnail straight from the video URI and center-crops it into the cell.
      Glide.with(activity).asDrawable().load(videoItem.uri).centerCrop().into(holder.thumbnail);
      holder.playIcon.setVisibility(View.VISIBLE);
      // Listeners are replaced on every bind, so a recycled holder always acts on the item now at
      // its position.
      holder.itemView.setOnClickListener(new ItemClickListener(this, videoItem));
      holder.downloadButton.setOnClickListener(new DownloadClickListener(this,videoItem));
    }
    @Override
    public int getItemCount() {
      return items.size();
    }

  /**
   * Caches the three image views of an item_video cell so that binding needs no view lookups.
   */
  public class VideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail, playIcon, downloadButton;
    public VideoViewHolder(View itemView) {
      super(itemView);
      thumbnail = itemView.findViewById(R.id.img_thumb);
      playIcon = itemView.findViewById(R.id.img_play_video);
      downloadButton = itemView.findViewById(R.id.downloadID);
    }
  }
}
}
