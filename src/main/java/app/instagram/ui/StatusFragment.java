/*
 * Shows the video statuses from a shared status folder as a three-column grid. loadStatuses picks
 * its source by API level: from 30 on it lists a document tree through DocumentFile via
 * statusFolderUri; below 30 it lists a folder on external storage directly and sorts it newest
 * first. Only entries whose URI text ends in .mp4 become MediaItem rows, shown through a new
 * StatusAdapter, with the empty view visible when none match. onActivityResult replaces the tree
 * URI with the one the user granted, persists that permission and loads again.
 */
package app.instagram.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.documentfile.provider.DocumentFile;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.adapters.StatusAdapter;
import app.media.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class StatusFragment extends Fragment {
    public static final int defaultFlag = 0;
    public RecyclerView recyclerView;
    /**
     * Created once in onCreateView; loadStatuses appends to it without clearing it first.
     */
    public ArrayList<MediaItem> statusItems;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout emptyView;
    public View rootView;
    public DocumentFile[] documentFiles;
    public File[] statusFiles;
    /**
     * Starting tree URI for API 30 and above; onActivityResult overwrites it with the URI the user
     * picked.
     */
    public Uri statusFolderUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");

    public final void loadStatuses() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            this.documentFiles = DocumentFile.fromTreeUri(getContext(), this.statusFolderUri).listFiles();
            DocumentFile[] documentsArr = this.documentFiles;
            if (!(documentsArr == null || documentsArr.length == 0)) {
                int index = 0;
                while (true) {
                    DocumentFile[] documentsArr2 = this.documentFiles;
                    if (index >= documentsArr2.length) {
                        break;
                    }
                    DocumentFile documentFile = documentsArr2[index];
                    // The File is built from the content URI's text rather than a file path, so
                    // the .mp4 test reads the end of that text. The item keeps the DocumentFile
                    // itself for access.
                    File file = new File(documentFile.getUri().toString());
                    Uri fromFile = Uri.fromFile(file);
                    if (fromFile.toString().endsWith(".mp4")) {
                        // Labels use index + 1 over all listed entries, so skipped non-video
                        // entries leave gaps: if index 1 was not a video, the video at index 2 is
                        // still labelled WhatsStatus: 3.
                        this.statusItems.add(new MediaItem("WhatsStatus: " + (index + 1), fromFile, documentFile.getUri().toString(), documentFile.getName(), documentFile));
                    }
                    index++;
                }
            }
        } else {
            // Below API 30 the folder is read directly. listFiles returns null when it is missing
            // or unreadable, and sorting null throws; the catch below turns that into no items.
            this.statusFiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses").listFiles();
            try {
                // Sorted newest first, so the index + 1 labels follow recency.
                Arrays.sort(this.statusFiles, StatusFileComparator.INSTANCE);
                int index = 0;
                while (true) {
                    File[] fileArr = this.statusFiles;
                    if (index >= fileArr.length) {
                        break;
                    }
                    File file2 = fileArr[index];
                    Uri fromFile2 = Uri.fromFile(file2);
                    if (fromFile2.toString().endsWith(".mp4")) {
                        this.statusItems.add(new MediaItem("WhatsStatus: " + (index + 1), fromFile2, this.statusFiles[index].getAbsolutePath(), file2.getName(), null));
                    }
                    index++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The empty view follows the total item count. The adapter is set either way, so no
        // matches give an empty grid plus the empty view.
        if (this.statusItems.size() != 0) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        this.recyclerView.setAdapter(new StatusAdapter(getActivity(), this.statusItems));
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; only results with request code 1201 that carry an intent are
        // handled.
        if (resultCode == -1 && requestCode == 1201 && intent != null) {
            this.statusFolderUri = intent.getData();
            // Masking with 3 keeps only the read (1) and write (2) grant flags, which
            // takePersistableUriPermission accepts. The grant then outlasts app restarts.
            getContext().getContentResolver().takePersistableUriPermission(this.statusFolderUri, intent.getFlags() & 3);
            loadStatuses();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.ad_wp_image_frag, container, false);
        this.refreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swiperefresh);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_fileList);
        this.emptyView = (LinearLayout) this.rootView.findViewById(R.id.tv_NoResult);
        this.statusItems = new ArrayList<>();
        // The grid layout manager is set before loadStatuses attaches the adapter.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        this.refreshLayout.setOnRefreshListener(new StatusRefreshListener(this));
        loadStatuses();
        return this.rootView;
    }
}
