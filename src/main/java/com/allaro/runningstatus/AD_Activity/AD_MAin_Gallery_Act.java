/*
 * Lists the subfolders of a fixed directory on external storage as albums in a grid, each with a
 * thumbnail, a name and an item count. The user can delete an album's files after confirming.
 * onResume rebuilds the albums list from disk each time the screen returns. The inner AlbumAdapter
 * renders that same list instance and removes from it on delete. onCreate sets up ads, the saved
 * language, the back button and item clicks. The empty view shows whenever no folder with at least
 * one entry is found or the scan throws.
 */
package com.allaro.runningstatus.AD_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.google.android.material.snackbar.Snackbar;

import app.ads.AdManager;
import app.listeners.GalleryBackListener;
import app.listeners.GalleryItemClickListener;
import app.media.model.Folder;
import app.utils.AppUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class AD_MAin_Gallery_Act extends AppCompatActivity {

    public AD_MAin_Gallery_Act activity;
    /**
     * Shown when no album is listed. The delete dialog also shows it after the last album is
     * removed.
     */
    public LinearLayout emptyView;
    public static final int defaultPosition = 0;

    /**
     * Holds a reference to the activity's albums list, so removals here and clears in onResume act
     * on the same list.
     */
    public class AlbumAdapter extends BaseAdapter {
        public Activity activity;
        public ArrayList<Folder> albums;
        public LayoutInflater inflater;

        public AlbumAdapter(Activity activity2, ArrayList<Folder> albums2) {
            
            activity = activity2;
            albums = albums2;
            inflater = LayoutInflater.from(activity);
        }

        public int getCount() {
            return albums.size();
        }

        /**
         * Returns the position itself rather than the Folder, so code that needs the album must
         * index albums.
         */
        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imgDelete;
            TextView txtTotalImg;
            // convertView is ignored, and a new row is inflated on every call.
            View inflate = inflater.inflate(R.layout.module_shoeadapter_myalbum, null, false);
            ImageView imgAlbum = inflate.findViewById(R.id.imageView);
            imgDelete = inflate.findViewById(R.id.imgDelete);
            TextView txtFoldername = inflate.findViewById(R.id.albumTitle);
            txtTotalImg =  inflate.findViewById(R.id.totalImage);

            // The thumbnail is the image path chosen in onResume. The box drawable shows while it
            // loads.
            Glide.with(activity).load(albums.get(position).getFolderImage()).placeholder(R.drawable.box).into(imgAlbum);
            txtFoldername.setText(albums.get(position).getFoldername());
            // Builds text such as "(12 Items)" from getTotalItem, which onResume stores as a
            // string.
            StringBuilder total = new StringBuilder();
            total.append("(");
            total.append(albums.get(position).getTotalItem());
            total.append(" Items");
            total.append(")");
            txtTotalImg.setText(total);
            // Each row gets its own listener holding its position, which the confirm step uses as
            // the index to delete.
            imgDelete.setOnClickListener(new DeleteClickListener(position));
            return inflate;
        }

        /**
         * Carries the row position into the confirmation dialog's listeners.
         */
        class DeleteClickListener implements View.OnClickListener {
            private final int position;

            public DeleteClickListener(int position) {
                this.position = position;
            }

            public void onClick(View v) {
                try {
                    // No dialog is offered once the list is empty.
                    if (albums.size() != 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Are you sure want to delete this album?");
                        builder.setPositiveButton("Yes", new ConfirmDeleteListener());
                        builder.setNegativeButton("No", new CancelDeleteListener());
                        // The dialog is not cancelable, so the user must pick Yes or No.
                        builder.setCancelable(false);
                        // A dialog cannot be shown for a finishing activity's window, so showing
                        // is skipped then.
                        if (!AD_MAin_Gallery_Act.this.isFinishing()) {
                            builder.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private class ConfirmDeleteListener implements DialogInterface.OnClickListener {
                @SuppressLint({"WrongConstant", "ResourceType"})
                public void onClick(DialogInterface dialog, int which) {
                    // Deletes each entry inside the folder but not the folder itself.
                    File folder = new File(albums.get(position).getFolderPath());
                    boolean allDeleted = true;
                    if (folder.exists()) {
                        for (String str : folder.list()) {
                            File myFile = new File(folder, str);
                            if (!myFile.delete()) {
                                allDeleted = false;
                            }
                        }
                    }
                    // The list and grid change only if every entry was deleted. After a partial
                    // failure the remaining files stay, the row keeps its old count and no message
                    // is shown.
                    if (!allDeleted) {
                        return;
                    }
                    // Removing by the stored position assumes the list is unchanged since the row
                    // was drawn. notifyDataSetChanged then redraws the rows with fresh positions.
                    albums.remove(position);
                    notifyDataSetChanged();
                    // onResume does not run after a delete, so the empty view is shown here when
                    // the last album goes.
                    if (albums.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // Duration -1 is Snackbar.LENGTH_SHORT. The bar anchors to the activity's
                    // content root.
                    Snackbar make = Snackbar.make(findViewById(android.R.id.content), activity.getString(R.string.album_delete), -1);
                    make.show();
                }
            }

            private class CancelDeleteListener implements DialogInterface.OnClickListener {
                private CancelDeleteListener() {
                }

                public void onClick(DialogInterface dialog, int which) {
                    if (!AD_MAin_Gallery_Act.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }

    public GridView gridView;
    
    /**
     * Filled in onResume with one absolute path per directory entry, including entries later
     * skipped as empty.
     */
    public String[] folderPaths;
    /**
     * Shared album list: cleared and refilled in onResume, handed to AlbumAdapter, and shrunk by
     * deletes.
     */
    public ArrayList<Folder> albums = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // The activity closes only after AdManager calls onFinished.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                AD_MAin_Gallery_Act.super.onBackPressed();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_images_act);
        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);
        // The banner caption is hidden only when AdManager.ads holds the "no id" sentinel.
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }
        activity = this;

        // Reads the language code saved under key "en" in AppLangPref. Unlike AD_MainApplication,
        // an empty value is used as is, with no fallback.
        SharedPreferences sharedPreferences = getSharedPreferences
                ("AppLangPref", Context.MODE_PRIVATE);
        sharedPreferences.edit();

        String lang = sharedPreferences.getString("en", "");
        Locale locale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;

        // Applies the locale to this activity's resources, so strings read afterwards, such as the
        // delete Snackbar text, use it.
        res.updateConfiguration(conf, dm);

        ImageView back =findViewById(R.id.back);
        back.setOnClickListener(new GalleryBackListener(AD_MAin_Gallery_Act.this));
        gridView = findViewById(R.id.rv);
        emptyView = findViewById(R.id.txtnodata);


        // Called on every onCreate, before onResume first scans the folders.
        AppUtils.init();
        // Grid cell clicks go to GalleryItemClickListener, which receives this activity.
        gridView.setOnItemClickListener(new GalleryItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Clearing first makes each resume a full rescan, so files changed while away are
            // picked up.
            albums.clear();
            File sdcard = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    , "/Android/data/down.load.downloader.allvideo/files/Download/StatusSaver");

            // If the path is missing or is not a directory, no adapter is set and the empty view
            // is shown.
            if (sdcard.isDirectory()) {
                File[] files = sdcard.listFiles();
                folderPaths = new String[files.length];

                for (int i = 0; i < files.length; i++) {
                    folderPaths[i] = files[i].getAbsolutePath();
                    if (files[i].getAbsolutePath().length() != 0) {

                        // listFiles returns null for plain files, so they count as zero items and
                        // are skipped like empty folders.
                        File[] children = new File(files[i].getAbsolutePath()).listFiles();
                        int totalItem = children == null ? 0 : children.length;

                        if (totalItem != 0) {
                            Folder folder = new Folder();
                            folder.setFolderPath(files[i].getAbsolutePath());
                            folder.setFoldername(files[i].getName());
                            folder.setTotalItem(String.valueOf(totalItem));
                            // Each pass overwrites the image, so the thumbnail is the last entry
                            // in listFiles order. With three files it is the third.
                            for (File listFile : files[i].listFiles()) {
                                folder.setFolderImage(listFile.getAbsolutePath());
                            }
                            albums.add(folder);
                        }
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                if (this.albums.size() == 0) {
                    emptyView.setVisibility(0);
                } else {
                    emptyView.setVisibility(8);
                }
                // A new adapter is set on every resume, binding the refreshed list.
                AlbumAdapter mAdapter = new AlbumAdapter(this, albums);
                gridView.setAdapter(mAdapter);
                return;
            }
           emptyView.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
            emptyView.setVisibility(View.VISIBLE);
        }

    }
}
