/*
 * Lists the files saved in AppUtils.fbFolder and opens a tapped one in the full-screen viewer.
 * loadFiles rebuilds the list and a new FileListAdapter on each resume and each pull-to-refresh.
 * The adapter reports taps through onFileReady, which sends the whole list and the tapped index to
 * AD_Main_Full_Act. onCreateView must run before loadFiles, because it sets up the views loadFiles
 * touches.
 */
package app.instagram.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.adapters.FileListAdapter;
import app.download.FileCallback;
import com.allaro.runningstatus.AD_Activity.AD_Main_FB_Act;
import com.allaro.runningstatus.AD_Activity.AD_Main_Full_Act;
import app.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class FbSavedFragment extends Fragment implements FileCallback {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public View rootView;
    public AD_Main_FB_Act hostActivity;
    public ArrayList<File> videoFiles;
    public LinearLayout emptyView;

    /**
     * Builds a fresh list each call. When no files are found emptyView is shown and any adapter
     * set earlier is removed.
     */
    public final void loadFiles() {
        this.videoFiles = new ArrayList<>();
        this.recyclerView.setAdapter(null);
        // listFiles is read before the exists check and returns null for a missing folder; the
        // checks below treat that as empty. Files keep the order listFiles gives, with no sorting.
        File[] listFiles = AppUtils.fbFolder.listFiles();
        if (AppUtils.fbFolder.exists()) {
            if (listFiles != null && listFiles.length != 0) {
                this.emptyView.setVisibility(View.GONE);
                for (File file : listFiles) {
                    this.videoFiles.add(file);
                }
                this.recyclerView.setAdapter(new FileListAdapter(this.hostActivity, this.videoFiles, this));
                return;
            }
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = (AD_Main_FB_Act) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("m");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.history_frag, container, false);
        this.refreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swiperefresh);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_fileList);
        this.emptyView = (LinearLayout) this.rootView.findViewById(R.id.tv_NoResult);
        this.refreshLayout.setOnRefreshListener(new FbRefreshListener(this));
        return this.rootView;
    }

    /**
     * The index comes from the adapter and points into videoFiles, the same list sent in the
     * intent; wp is sent as an empty string here.
     */
    @Override
    public void onFileReady(int index, File file) {
        Intent intent = new Intent(this.hostActivity, AD_Main_Full_Act.class);
        // The list travels as a Serializable extra; this works because ArrayList and File are both
        // Serializable.
        intent.putExtra("ImageDataFile", this.videoFiles);
        intent.putExtra("wp", "");
        intent.putExtra("Position", index);
        this.hostActivity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume picks up files downloaded while this screen was not showing.
        this.hostActivity = (AD_Main_FB_Act) getActivity();
        loadFiles();
    }
}
