/*
 * Binds saved items to RecyclerView thumbnail cells with share, delete and open actions; each
 * ItemEntry's title is a file path. Thumbnails load through Glide, a play icon marks .mp4 files,
 * and the delete button is hidden on API level 30 and above. Tapping a cell shows an interstitial,
 * then opens the viewer through ImageOpenCallback for .jpg entries and VideoOpenCallback for every
 * other entry. The items list is the caller's own list and is changed in place on delete.
 */
package app.mediaviewer.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;
import app.utils.AppUtils;
import app.video.model.ItemEntry;

import java.io.File;
import java.util.ArrayList;
import com.bumptech.glide.Glide;

public class SavedItemsAdapter extends RecyclerView.Adapter<SavedItemsAdapter.SavedItemViewHolder> {

    public ArrayList<ItemEntry> items;
    public Context context;

    public SavedItemsAdapter(Context context2, ArrayList<ItemEntry> items2) {
        this.items = items2;
        this.context = context2;
    }

    /**
     * Removes the list entry only after the file itself is deleted, so the list and the disk stay
     * in step; a path that no longer exists returns silently without touching the list or showing
     * a toast.
     */
    public void deleteItem(String imagePath, int position) {
        File file = new File(imagePath);
        if (!file.exists()) {
            return;
        }
        if (file.delete()) {
            this.items.remove(position);
            notifyItemRemoved(position);
            // Rebinds from the removed position onward so the cells below pick up their new
            // indexes; for example, deleting position 2 of 6 leaves 5 items, and the one that was
            // at 3 is now at 2.
            notifyItemRangeChanged(position, this.items.size());
            Toast.makeText(this.context, "Delete Success", Toast.LENGTH_SHORT).show();
            System.out.println("file Deleted :" + imagePath);
            return;
        }
        Toast.makeText(this.context, "Delete Failed", Toast.LENGTH_SHORT).show();
        System.out.println("file not Deleted :" + imagePath);
    }

    /**
     * Opens a share chooser with the file's content URI as the stream. Callers pass both .jpg and
     * .mp4 paths here.
     */
    public void shareItem(String imagePath) {
        // The file must lie in a directory that the FileProvider registered under
        // AppUtils.AUTHORITY serves; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this.context, AppUtils.AUTHORITY, new File(imagePath));
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Any path not ending in .mp4 is typed as an image.
        shareIntent.setType(imagePath.endsWith(".mp4") ? "video/*" : "image/*");
        this.context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SavedItemsAdapter.SavedItemViewHolder holder, int position) {
        ItemEntry drw = this.items.get(position);
        Glide.with(this.context).load(drw.title).into(holder.thumbnail);
        // The delete action is offered only below API level 30.
        if (Build.VERSION.SDK_INT >= 30) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        if (drw.title.endsWith(".mp4")) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public SavedItemsAdapter.SavedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_pictures_s, parent, false));
    }

    public class SavedItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView playIcon;
        public ImageView deleteButton;
        public ImageView thumbnail;

        public SavedItemViewHolder(View v) {
            super(v);
            this.thumbnail = v.findViewById(R.id.saved_image);
            this.playIcon = v.findViewById(R.id.saved_play);
            this.deleteButton = (ImageView) v.findViewById(R.id.saved_delete);
            // Looks up the item with getAdapterPosition at click time, so both the path and the
            // index handed to deleteItem match the cell's current place after earlier removals.
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    try {
                        SavedItemsAdapter savedItemsAdapter = outer();
                        savedItemsAdapter.deleteItem(savedItemsAdapter.items.get(getAdapterPosition()).title, getAdapterPosition());
                    } catch (ArrayIndexOutOfBoundsException e) {
                    }
                }
            });
            ((ImageView) v.findViewById(R.id.saved_share)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ItemEntry item = outer().items.get(getAdapterPosition());
                    // Only .jpg and .mp4 entries are shared; any other extension does nothing.
                    if (item.title.endsWith(".jpg")) {
                        outer().shareItem(item.title);
                    } else if (item.title.endsWith(".mp4")) {
                        outer().shareItem(item.title);
                    }
                }
            });
            v.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ItemEntry drw = outer().items.get(getAdapterPosition());
                    if (drw.title.endsWith(".jpg")) {
                        // The cast requires the adapter's context to be an Activity, because the
                        // interstitial is shown on one.
                        AdManager.getInstance(outer().context).showInterstitial((Activity) outer().context, new ImageOpenCallback(SavedItemViewHolder.this, drw));
                    } else {
                        AdManager.getInstance(outer().context).showInterstitial((Activity) outer().context, new VideoOpenCallback(SavedItemViewHolder.this, drw));
                    }
                }
            });
        }

        /**
         * Gives the click listeners and the open callbacks access to the enclosing adapter's items
         * and context.
         */
        final SavedItemsAdapter outer() {
            return SavedItemsAdapter.this;
        }
    }
}
