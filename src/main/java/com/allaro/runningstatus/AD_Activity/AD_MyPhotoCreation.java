/*
 * Shows a grid of the files in one StatusSaver folder under external storage, named by the "Name"
 * intent extra, and lets the user open, share or delete each one. onCreate fills the static
 * photoPaths list from that folder, sorted by FileDateComparator, and hands the same list object
 * to PhotoAdapter, so removals made through the adapter also change photoPaths. Each cell loads
 * its preview with Glide, shows a play icon for files that are not .jpg or .png, opens
 * AD_Main_Full_Act on tap, and shares or deletes through its buttons. Deletion asks for
 * confirmation, removes the file and its list entry, and asks the media scanner to rescan the
 * path.
 */
package com.allaro.runningstatus.AD_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.google.android.material.snackbar.Snackbar;

import app.ads.AdManager;
import app.listeners.FileDateComparator;
import app.listeners.MediaScanListener;
import app.utils.AppUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class AD_MyPhotoCreation extends AppCompatActivity {

    /**
     * Static, so it outlives this activity. onCreate clears and refills it before building the
     * adapter, and the adapter keeps a reference to this same list rather than a copy.
     */
    public static ArrayList<String> photoPaths = new ArrayList();
    public GridView gridView;
    public PhotoAdapter adapter;
    public LinearLayout noDataView;
    public TextView folderTitle;
    public ImageView backButton;
    /**
     * Taken from the "Name" extra; it picks the folder to list and decides the "wp" extra sent to
     * the full-screen viewer.
     */
    public String folderName;

    @Override
    public void onBackPressed() {
        // continue with the default back navigation once the ad is done
        AdManager.getInstance(AD_MyPhotoCreation.this).showInterstitial(AD_MyPhotoCreation.this, () -> getOnBackPressedDispatcher().onBackPressed());
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ad_activity_my_photo_creation);
        AdManager.getInstance(AD_MyPhotoCreation.this).preloadInterstitials(AD_MyPhotoCreation.this);
        AdManager.getInstance(AD_MyPhotoCreation.this).showNative(findViewById(R.id.native_container), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        if (AdManager.adsNative.equals("no id")) {
            findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);
        }
        this.gridView = (GridView) findViewById(R.id.gridView);
        this.noDataView = (LinearLayout) findViewById(R.id.no_data);
        this.folderTitle = (TextView) findViewById(R.id.txtfoldername);
        this.backButton = (ImageView) findViewById(R.id.back);
        // The empty view is shown while the grid has no adapter or an empty one, which covers a
        // missing folder as well as an empty one.
        this.gridView.setEmptyView(this.noDataView);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AD_MyPhotoCreation.this.onBackPressed();
            }
        });
        String stringExtra = getIntent().getStringExtra("Name");
        this.folderName = stringExtra;
        this.folderTitle.setText(stringExtra);
        // Any exception while listing is swallowed, leaving the grid without an adapter, so the
        // empty view stays up.
        try {
            if (photoPaths != null) {
                photoPaths.clear();
            }
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/Android/data/down.load.downloader.allvideo/files/Download/StatusSaver/" + this.folderName + "/");
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                // Files are ordered by FileDateComparator before their absolute paths are added,
                // so grid positions follow that order.
                Arrays.sort(listFiles, new FileDateComparator(this));
                for (File file2 : listFiles) {
                    photoPaths.add(file2.getAbsolutePath());
                }
                PhotoAdapter photoAdapter = new PhotoAdapter(this, photoPaths);
                this.adapter = photoAdapter;
                this.gridView.setAdapter(photoAdapter);
            }
        } catch (Exception e) {

        }
    }

    /**
     * photoPaths is only filled in the same block that sets adapter, so a non-empty list implies
     * adapter exists. The check avoids touching a null adapter when the folder was missing.
     */
    public void onResume() {
        super.onResume();
        if (photoPaths.size() != 0) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds each entry of paths to a cell with a preview, a play icon, and share and delete
     * buttons; positions index straight into paths.
     */
    public class PhotoAdapter extends BaseAdapter {
        public Activity context;
        public ArrayList<String> paths;

        public LayoutInflater inflater;

        public PhotoAdapter(Activity context, ArrayList<String> arrayList) {
            this.context = context;
            this.paths = arrayList;
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return this.paths.size();
        }

        /**
         * Returns the position itself rather than the path.
         */
        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        @SuppressLint("ResourceType")
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated on every call and the recycled view is not reused, so the
            // listeners below always capture the current position i.
            View inflate = this.inflater.inflate(R.layout.final_shopw_clgadapter_myphoto, null, false);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.imageView);
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.imgDelete);
            ImageView imageView3 = (ImageView) inflate.findViewById(R.id.imgShare);
            ImageView imageView4 = (ImageView) inflate.findViewById(R.id.playicon);
            // This is a substring test on the whole path: "/x/a.png" hides the play icon, while
            // "/x/b.mp4" shows it.
            if (this.paths.get(i).contains(".jpg") || paths.get(i).contains(".png")) {
                imageView4.setVisibility(View.GONE);
            } else {
                imageView4.setVisibility(View.VISIBLE);
            }
            Glide.with(this.context).load(this.paths.get(i)).placeholder(R.drawable.box).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Each click rebuilds a list of File objects from every path, so the viewer
                    // receives the whole folder and starts at position i.
                    Intent intent = new Intent(context, AD_Main_Full_Act.class);
                    ArrayList arrayList = new ArrayList();
                    for (String file : paths) {
                        arrayList.add(new File(file));
                    }
                    intent.putExtra("ImageDataFile", arrayList);
                    // The "wp" extra is "whtasapp" only when the folder is exactly "Whatsapp", and
                    // empty otherwise.
                    if (folderName.equals("Whatsapp")) {
                        intent.putExtra("wp", "whtasapp");
                    } else {
                        intent.putExtra("wp", "");
                    }
                    intent.putExtra("Position", i);
                    context.startActivity(intent);
                }
            });
            imageView3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Paths containing ".mp4" go through shareVideo; every other path goes through
                    // shareImage.
                    if (paths.get(i).contains(".mp4")) {
                        AppUtils.shareVideo(context, paths.get(i));
                    } else {
                        AppUtils.shareImage(context, paths.get(i));
                    }
                }
            });
            imageView2.setOnClickListener(new DeleteClickListener(this, i));
            return inflate;
        }


        /**
         * Holds the adapter and the position captured when the cell was built; the dialog it opens
         * uses both to find the path to delete.
         */
        public class DeleteClickListener implements View.OnClickListener {
            private final PhotoAdapter adapter;
            private final int position;

            private DeleteClickListener(PhotoAdapter photoAdapter, int i) {
                this.adapter = photoAdapter;
                this.position = i;
            }

            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                builder.setMessage(R.string.collage_lib_delete_message);
                builder.setPositiveButton(R.string.yes, new DeleteConfirmListener(this));
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                // The dialog is not cancelable, so only YES or NO closes it. It is skipped while
                // the activity is finishing, when its window can no longer show a dialog.
                builder.setCancelable(false);
                if (!AD_MyPhotoCreation.this.isFinishing()) {
                    builder.show();
                }
            }

            private class DeleteConfirmListener implements DialogInterface.OnClickListener {

                public final DeleteClickListener clickListener;

                DeleteConfirmListener(DeleteClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                public void onClick(DialogInterface dialogInterface, int i) {

                    // The file is deleted only if it exists. Its path is then passed to the media
                    // scanner with a MediaScanListener for this adapter, so the media index
                    // catches up with the removal.
                    File file = new File(clickListener.adapter.paths.get(clickListener.position));
                    if (file.exists()) {
                        file.delete();
                        PhotoAdapter photoAdapter = clickListener.adapter;
                        String file2 = String.valueOf(file);
                        MediaScannerConnection.scanFile(photoAdapter.context, new String[]{file2}, null, new MediaScanListener(photoAdapter));
                    }
                    // The entry is removed even if the file was already gone. With paths [a, b, c]
                    // and position 1, the list becomes [a, c], and notifyDataSetChanged rebuilds
                    // the cells so that c's new cell captures position 1.
                    clickListener.adapter.paths.remove(clickListener.position);
                    clickListener.adapter.notifyDataSetChanged();
                    // The empty view is also shown directly once the last path is removed.
                    if (clickListener.adapter.paths.size() == 0) {
                        AD_MyPhotoCreation.this.noDataView.setVisibility(View.VISIBLE);
                    }
                    // The value -1 is Snackbar.LENGTH_SHORT.
                    Snackbar.make(AD_MyPhotoCreation.this.findViewById(android.R.id.content), clickListener.adapter.context.getString(R.string.photo_delete), -1).show();
                    dialogInterface.dismiss();
                }
            }
        }
    }
}
