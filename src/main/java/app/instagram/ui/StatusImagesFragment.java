/*
 * Shows image statuses whose names end in .png or .jpg in a three-column grid. onCreateView wires
 * the views, then either shows the permission layout or calls loadStatuses at once; with scoped
 * storage the list loads only after AD_Whatsapp_Act.introShown is set. onActivityResult takes the
 * folder Uri the user picked, keeps its grant and reloads. loadStatuses lists the folder through
 * DocumentFile on Android R and later, or through plain File listing before that. It appends
 * matches to statusItems and installs a new StatusAdapter.
 */
package app.instagram.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.documentfile.provider.DocumentFile;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.media.SpacingDecoration;
import app.media.StatusFiles;
import app.adapters.StatusAdapter;
import app.media.model.MediaItem;
import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Whatsapp_Act;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class StatusImagesFragment extends Fragment {

    public RecyclerView statusList;

    public int gridSpacing;

    /**
     * Filled by loadStatuses, which appends to it and never clears it; onCreateView starts it
     * empty.
     */
    public ArrayList<MediaItem> statusItems;
    public File[] statusFiles;

    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout emptyView;
    public DocumentFile[] documentFiles;

    public static final int REQUEST_NONE = 0;
    /**
     * Tree Uri of the status folder, read only on Android R and later; onActivityResult replaces
     * it with the Uri the user picked.
     */
    public Uri statusUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");

    public View rootView;
    public RelativeLayout permissionLayout;
    public CardView allowAccessButton;

    public StatusImagesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.ad_wp_image_frag, container, false);
        statusItems = new ArrayList<>();
        // The dimension is cast to int, so a fractional pixel size is truncated before it becomes
        // the grid spacing.
        gridSpacing = (int) getResources().getDimension(R.dimen.margin3dp);

        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        permissionLayout = rootView.findViewById(R.id.permissionLayout);
        allowAccessButton = rootView.findViewById(R.id.allowAccess);
        statusList = rootView.findViewById(R.id.rv_fileList);
        emptyView = rootView.findViewById(R.id.tv_NoResult);

        statusList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        statusList.addItemDecoration(new SpacingDecoration(gridSpacing, 1));

        // Without scoped storage the folders are read at once; with it the list loads only when
        // introShown is true, otherwise the permission layout stays visible until access is
        // granted.
        if (StatusFiles.isScopedStorageAvailable()) {
            if (!AD_Whatsapp_Act.introShown) {
                permissionLayout.setVisibility(View.VISIBLE);
            } else {
                loadStatuses();
                permissionLayout.setVisibility(View.GONE);
            }
        } else {
            loadStatuses();
            permissionLayout.setVisibility(View.GONE);
        }

        allowAccessButton.setOnClickListener(new OpenFolderClickListener(this));
        swipeRefresh.setOnRefreshListener(new FolderRefreshListener(this));
        return rootView;
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1201 with RESULT_OK and a non-null Intent is handled; any other result
        // only reaches super.
        if (resultCode == Activity.RESULT_OK && requestCode == 1201 && data != null) {
            statusUri = data.getData();
            final int takeFlags = data.getFlags();
            // Only the read and write grant bits of the result flags are kept, because
            // takePersistableUriPermission accepts just those; flags holding read plus unrelated
            // bits yield the read bit alone.
            int keepFlags = takeFlags & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getActivity().getContentResolver().takePersistableUriPermission(statusUri, keepFlags);
            loadStatuses();
            // Records the granted access in a private preferences file under hasRun_appIntro;
            // commit writes synchronously.
            SharedPreferences sp = getContext().getSharedPreferences("hasRunBefore_appIntro", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("hasRun_appIntro", true);
            editor.commit();
        }
    }

    public final void loadStatuses() {
        // The permission layout is hidden on every load, whichever branch runs below.
        permissionLayout.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // listFiles returns the direct children of the tree built over statusUri.
            documentFiles = DocumentFile.fromTreeUri(getActivity(), statusUri).listFiles();
            if (documentFiles != null && documentFiles.length != 0) {
                for(int i=0;i<documentFiles.length;i++) {
                    DocumentFile statusFile =  documentFiles[i];
                    // The File is built from the content Uri string only to test the extension and
                    // to make a file Uri; the DocumentFile itself goes to MediaItem as its last
                    // argument.
                    File status = new File(statusFile.getUri().toString());
                    if (status.toString().endsWith(".png") || status.toString().endsWith(".jpg")) {
                        // The label number is the index in the unfiltered listing plus one, so
                        // skipped entries leave gaps: images at indices 0 and 2 become 1 and 3.
                        MediaItem statusItem = new MediaItem("WhatsStatus: " + (i + 1), Uri.fromFile(status), statusFile.getUri().toString(), statusFile.getName(), statusFile);
                        statusItems.add(statusItem);
                    }


                }
            }
        } else {


        try {
            // The scoped folder is used when it exists, otherwise the legacy folder; a null
            // listing makes the sort throw, the catch logs it and statusItems is left unchanged.
            statusFiles = StatusFiles.scopedStatusDir.exists() ? StatusFiles.scopedStatusDir.listFiles() : StatusFiles.legacyStatusDir.listFiles();
            // Only this branch sorts, with FileModifiedComparator, so here the label numbers
            // follow that order; the DocumentFile branch keeps listing order.
            Arrays.sort(statusFiles, FileModifiedComparator.INSTANCE);
            for (int i = 0; i < statusFiles.length; i++) {
                File status = statusFiles[i];
                if (Uri.fromFile(status).toString().endsWith(".png") ||
                        Uri.fromFile(status).toString().endsWith(".jpg")) {
                    // Entries from this branch carry the absolute path and a null DocumentFile.
                    MediaItem statusItem = new MediaItem("WhatsStatus: " + (i + 1), Uri.fromFile(status), statusFiles[i].getAbsolutePath(), status.getName(), null);
                      statusItems.add(statusItem);
                }
        }
          } catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        // The empty view also shows after a failed listing, since nothing was added.
        if (statusItems.size() != 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // A new adapter is set on each load rather than notifying the existing one.
        StatusAdapter statusAdapter = new StatusAdapter(getContext(), statusItems);

            statusList.setAdapter(statusAdapter);



    }

}
