/*
 * Shows DownloadItem users as rows, each with the user's full name and a round avatar. Each bound
 * row's story layout gets a UserSelectClickListener holding that row's position, which reports
 * taps through the ItemCallback in listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.download.ItemCallback;
import app.media.model.response.DownloadItem;

import java.util.ArrayList;
import com.bumptech.glide.Glide;

public class UserListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * UserSelectClickListener calls this with onItemUpdated(position, item).
     */
    public ItemCallback listener;
    public LayoutInflater inflater;
    public ArrayList<DownloadItem> users;


    public UserListAdapter(Context context, ArrayList<DownloadItem> users, ItemCallback listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (users == null) return 0;
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder h = (UserViewHolder) holder;
        h.nameView.setText(users.get(position).getUser().getFull_name());
        // thumbnail(0.2f) has Glide first show a copy at 20 percent of the requested size, then
        // replace it with the full image.
        Glide.with(context).load(users.get(position).getUser().getProfile_pic_url()).thumbnail(0.2f).into(h.avatar);

        // Only the position is stored here; the item itself is fetched from the list when the row
        // is tapped.
        h.storyLayout.setOnClickListener(new UserSelectClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater.from(viewGroup.getContext());

        // Inflated with the constructor's inflater. attachToRoot is false since the RecyclerView
        // adds the row.
        return new UserViewHolder(inflater.inflate(R.layout.user_list, viewGroup, false));
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public RelativeLayout storyLayout;
        public CircleImageView avatar;

        public UserViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.real_name);
            storyLayout = itemView.findViewById(R.id.RLStoryLayout);
            avatar = itemView.findViewById(R.id.story_icon);
        }
    }
}
