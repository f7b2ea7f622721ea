/*
 * Feeds a RecyclerView grid with MediaItem entries, inflating one wpview_item row per item through
 * the inflater taken from the constructor's context. Each bind decides the play overlay from the
 * URI text and loads the thumbnail from the item's path through Glide. It also attaches two new
 * click listeners, one for the whole row and one for the download button, each given this adapter
 * and the item. The list is held by reference, so changes made to it elsewhere are seen by
 * getItemCount and binding.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.media.model.MediaItem;
import app.utils.AppUtils;

import java.util.ArrayList;
import com.bumptech.glide.Glide;

public class StatusAdapter extends RecyclerView.Adapter {
    public Context context;
    public String folderPath = AppUtils.baseFolder + "/";
    public LayoutInflater itemInflater;
    public ArrayList<MediaItem> items;
    public LayoutInflater parentInflater;

    /**
     * Caches the four child views of one row, so binding does not repeat the findViewById lookups.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public RelativeLayout rootLayout;
        public LinearLayout downloadButton;
        public ImageView thumbnail;

        public StatusViewHolder(View view) {
            super(view);
            this.playIcon = (ImageView) view.findViewById(R.id.play);
            this.thumbnail = (ImageView) view.findViewById(R.id.pcw);
            this.rootLayout = (RelativeLayout) view.findViewById(R.id.rel);
            this.downloadButton = (LinearLayout) view.findViewById(R.id.wpdownload);
        }
    }

    /**
     * The item inflater is built here from the given context and reused by onCreateViewHolder for
     * every row.
     */
    public StatusAdapter(Context context2, ArrayList<MediaItem> arrayList) {
        this.context = context2;
        this.items = arrayList;
        itemInflater = LayoutInflater.from(context2);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no rows instead of failing.
        ArrayList<MediaItem> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final StatusViewHolder statusViewHolder = (StatusViewHolder) viewHolder;
        Log.e("TAG", "onBindViewHolder: " + position);
        final MediaItem obj = this.items.get(position);
        // Video detection is by URI text only: a URI ending in .mp4 shows the play icon and any
        // other hides it. Both branches set the visibility because a recycled holder keeps
        // whatever the previous row set.
        if (obj.getUri().toString().endsWith(".mp4")) {
            statusViewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            statusViewHolder.playIcon.setVisibility(View.GONE);
        }
        Log.e("TAG", "getData: " + obj.getUri().toString());
        Glide.with(this.context).load(obj.getPath()).into(statusViewHolder.thumbnail);
        // Listeners are replaced on every bind, so a recycled row never acts on the item it showed
        // before; the position passed is the value at bind time.
        statusViewHolder.rootLayout.setOnClickListener(new WhatsappItemClickListener(this, obj, position));
        statusViewHolder.downloadButton.setOnClickListener(new SaveStatusClickListener(this, obj));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (this.parentInflater == null) {
            this.parentInflater = LayoutInflater.from(viewGroup.getContext());
        }
        return new StatusViewHolder(this.itemInflater.inflate(R.layout.wpview_item, viewGroup, false));
    }
}
