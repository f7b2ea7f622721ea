/*
 * Shows a list of File objects as thumbnail rows in a RecyclerView. onCreateViewHolder inflates
 * each row, and onBindViewHolder fills it with a Glide thumbnail and a play icon for ".mp4" names.
 * Binding also attaches a FileItemClickListener, which later reports taps through the FileCallback
 * held in listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.download.FileCallback;

import java.io.File;
import java.util.ArrayList;
import com.bumptech.glide.Glide;

public class FileListAdapter extends RecyclerView.Adapter {
    public LayoutInflater parentInflater;
    public LayoutInflater inflater;
    public Context context;
    public ArrayList<File> files;
    /**
     * Receives onFileReady(position, file) from FileItemClickListener once its ad step has
     * finished.
     */
    public FileCallback listener;

    public FileListAdapter(Context context, ArrayList<File> files, FileCallback listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows.
        if (files == null) return 0;
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder h = (FileViewHolder) holder;
        File file = files.get(position);
        try {
            // A name with no dot gets an empty extension, so that row shows no play icon but still
            // loads its thumbnail.
            String extension = file.getName().lastIndexOf(".") < 0 ? "" : file.getName().substring(file.getName().lastIndexOf("."));
            // The match is exact and case-sensitive: "clip.mp4" shows the icon, while "clip.MP4"
            // or "clip.mov" hides it. Both states are set because recycled holders keep the
            // previous row's visibility.
            if (extension.equals(".mp4")) {
                h.playIcon.setVisibility(View.VISIBLE);
            } else {
                h.playIcon.setVisibility(View.GONE);
            }
            Glide.with(context).load(file.getPath()).into(h.thumbnail);

        } catch (Exception e) {
        }
        // This is set outside the try, so a row whose name check or thumbnail load threw is still
        // clickable.
        h.mainLayout.setOnClickListener(new FileItemClickListener(this, position, file));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (parentInflater == null) parentInflater = LayoutInflater.from(viewGroup.getContext());
        // Uses the inflater built from the constructor's context. attachToRoot is false because
        // the RecyclerView adds the row itself.
        return new FileViewHolder(inflater.inflate(R.layout.fileitems_view, viewGroup, false));
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;
        public ImageView thumbnail;
        public RelativeLayout mainLayout;

        public FileViewHolder(View itemView) {
            super(itemView);
            playIcon = itemView.findViewById(R.id.play);
            thumbnail = itemView.findViewById(R.id.pc);
            mainLayout = itemView.findViewById(R.id.main);
        }
    }
}
