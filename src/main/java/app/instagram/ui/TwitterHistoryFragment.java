/*
 * Lists the files saved in AppUtils.twitterDir and opens the full-screen viewer for a tapped one.
 * onResume and swipe-to-refresh, through TwitterRefreshListener, both call loadFiles. loadFiles
 * rebuilds the files list and a new FileListAdapter that gets this fragment as its FileCallback.
 * onFileReady sends the whole files list with the tapped position to AD_Main_Full_Act, so the
 * position only makes sense against the list from the latest load.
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
import com.allaro.runningstatus.AD_Activity.AD_Main_Full_Act;
import com.allaro.runningstatus.AD_Activity.AD_Twitter_Act;

import app.adapters.FileListAdapter;
import app.download.FileCallback;
import app.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class TwitterHistoryFragment extends Fragment implements FileCallback {
    public View rootView;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout emptyView;
    public AD_Twitter_Act activity;
    /**
     * Replaced on each loadFiles; onFileReady sends whichever list the latest load built.
     */
    public ArrayList<File> files;

    /**
     * Rebuilds files from scratch on every call, so repeated refreshes never duplicate entries. A
     * missing folder and an empty folder both show emptyView, and the adapter is cleared when
     * there are no files.
     */
    public final void loadFiles() {
        this.files = new ArrayList<>();
        // listFiles returns names in no guaranteed order, so the list follows whatever order the
        // file system gives.
        File[] listFiles = AppUtils.twitterDir.listFiles();
        // listFiles() returns null for a folder that does not exist or cannot be listed, so both
        // are checked before length is read.
        if (!AppUtils.twitterDir.exists() || listFiles == null) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setAdapter(null);
        } else if (listFiles.length != 0) {
            this.emptyView.setVisibility(View.GONE);
            for (File file : listFiles) {
                this.files.add(file);
            }
            FileListAdapter fileListAdapter = new FileListAdapter(this.activity, this.files, this);
            this.recyclerView.setAdapter(fileListAdapter);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setAdapter(null);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be AD_Twitter_Act.
        this.activity = (AD_Twitter_Act) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("m");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.history_frag, viewGroup, false);
        this.swipeRefresh = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swiperefresh);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_fileList);
        this.emptyView = (LinearLayout) this.rootView.findViewById(R.id.tv_NoResult);
        // Swipe-to-refresh reloads the folder through loadFiles.
        this.swipeRefresh.setOnRefreshListener(new TwitterRefreshListener(this));
        return this.rootView;
    }

    @Override
    public void onFileReady(int i, File file) {
        // Position i indexes files, the same list that was handed to the adapter.
        Intent intent = new Intent(this.activity, AD_Main_Full_Act.class);
        // An ArrayList of File is stored in the intent as a Serializable.
        intent.putExtra("ImageDataFile", this.files);
        // The Twitter history sends an empty "wp" value, while WhatsappHistoryFragment sends
        // "whtasapp" under the same key.
        intent.putExtra("wp", "");
        intent.putExtra("Position", i);
        this.activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.activity = (AD_Twitter_Act) getActivity();
        // Reloading on every resume picks up files saved while the fragment was hidden.
        loadFiles();
    }
}
