/*
 * Lists the files saved in AppUtils.instaFolder and opens a tapped one in the full-screen viewer.
 * loadFiles runs on every resume and every pull-to-refresh, building a new list and a new
 * FileListAdapter. The adapter calls back into onFileReady with the tapped index, which is sent
 * with the whole list to AD_Main_Full_Act. The views loadFiles uses are created in onCreateView,
 * so that must come first.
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
import com.allaro.runningstatus.AD_Activity.AD_Main_Full_Act;
import com.allaro.runningstatus.AD_Activity.AD_Main_Insta_Act;
import app.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class InstaSavedFragment extends Fragment implements FileCallback {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public View rootView;
    public AD_Main_Insta_Act hostActivity;
    public ArrayList<File> mediaFiles;
    public LinearLayout emptyView;

    /**
     * Builds a fresh list each call. When no files are found emptyView is shown and any adapter
     * set earlier is removed.
     */
    public final void loadFiles() {
        this.mediaFiles = new ArrayList<>();
        // listFiles returns null when the folder is missing, which the exists and null checks
        // below treat as empty. Files keep the order listFiles returns, without sorting.
        File[] listFiles = AppUtils.instaFolder.listFiles();
        if (AppUtils.instaFolder.exists()) {
            if (listFiles != null && listFiles.length != 0) {
                this.emptyView.setVisibility(View.GONE);
                for (File file : listFiles) {
                    this.mediaFiles.add(file);
                }
                // A non-empty load swaps in a new adapter directly; only the two empty paths below
                // clear the adapter.
                this.recyclerView.setAdapter(new FileListAdapter(this.hostActivity, this.mediaFiles, this));
                return;
            }
            this.recyclerView.setAdapter(null);
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.recyclerView.setAdapter(null);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be an AD_Main_Insta_Act.
        this.hostActivity = (AD_Main_Insta_Act) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            getArguments().getString("m");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.history_frag, viewGroup, false);
        this.refreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swiperefresh);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_fileList);
        this.emptyView = (LinearLayout) this.rootView.findViewById(R.id.tv_NoResult);
        this.refreshLayout.setOnRefreshListener(new InstaRefreshListener(this));
        return this.rootView;
    }

    /**
     * Sends the complete mediaFiles list as a Serializable extra with the tapped index as
     * Position, so the viewer can page from that item; wp is an empty string here.
     */
    @Override
    public void onFileReady(int index, File file) {
        Intent intent = new Intent(this.hostActivity, AD_Main_Full_Act.class);
        intent.putExtra("ImageDataFile", this.mediaFiles);
        intent.putExtra("wp", "");
        intent.putExtra("Position", index);
        this.hostActivity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.hostActivity = (AD_Main_Insta_Act) getActivity();
        // Reloading here shows files added while the fragment was in the background.
        loadFiles();
    }
}
