/*
 * Lists the files saved in AppUtils.whatsappDir and opens the full-screen viewer for a tapped one.
 * onResume and swipe-to-refresh, through WhatsappRefreshListener, both call loadFiles. loadFiles
 * rebuilds the files list and a new FileListAdapter that gets this fragment as its FileCallback.
 * onFileReady passes the whole list, the tapped position and a "wp" marker to AD_Main_Full_Act, so
 * the position only makes sense against the list from the latest load.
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
import com.allaro.runningstatus.AD_Activity.AD_Whatsapp_Act;

import app.adapters.FileListAdapter;
import app.download.FileCallback;
import app.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class WhatsappHistoryFragment extends Fragment implements FileCallback {
    public View rootView;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout emptyView;
    public AD_Whatsapp_Act activity;
    /**
     * Replaced on each loadFiles; onFileReady sends whichever list the latest load built.
     */
    public ArrayList<File> files;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be AD_Whatsapp_Act; any other host throws
        // ClassCastException.
        this.activity = (AD_Whatsapp_Act) context;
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
        this.rootView = layoutInflater.inflate(R.layout.history_frag1, viewGroup, false);
        this.swipeRefresh = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swiperefresh);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_fileList);
        this.emptyView = (LinearLayout) this.rootView.findViewById(R.id.tv_NoResult);
        // Swipe-to-refresh reloads the folder through loadFiles.
        this.swipeRefresh.setOnRefreshListener(new WhatsappRefreshListener(this));
        return this.rootView;
    }

    @Override
    public void onFileReady(int i, File file) {
        Intent intent = new Intent(this.activity, AD_Main_Full_Act.class);
        // The full list is stored as a Serializable so the viewer can page through every file,
        // starting at Position.
        intent.putExtra("ImageDataFile", this.files);
        intent.putExtra("Position", i);
        // "whtasapp" marks this history for AD_Main_Full_Act; the Twitter history sends an empty
        // value under the same key.
        intent.putExtra("wp", "whtasapp");
        this.activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.activity = (AD_Whatsapp_Act) getActivity();
        // Reloading on every resume picks up files saved while the fragment was hidden.
        loadFiles();
    }

    /**
     * Rebuilds files on every call, so refreshes never duplicate entries. A missing, unreadable
     * or empty folder shows emptyView and clears the adapter; otherwise the adapter is set.
     */
    public final void loadFiles() {
        this.files = new ArrayList<>();
        // listFiles returns names in no guaranteed order.
        File[] listFiles = AppUtils.whatsappDir.listFiles();
        // listFiles() returns null for a missing or unreadable folder, so both are checked before
        // length is read.
        if (!AppUtils.whatsappDir.exists() || listFiles == null) {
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
}
