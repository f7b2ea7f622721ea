package app.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_InstaProfile.User_Profile_Adpter;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;

import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Each row shows the user's picture, username, full name and, for a verified user, the icon; the
 * empty entries between results show the default avatar and blank text.
 */
public class SearchUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public SearchBase searchHelper;
	public List<SearchUser> users;
	public Context context;

	public SearchUserAdapter(Context context, List<SearchUser> users) {
		this.users = users;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		if (users != null) {
			return users.size();
		}
		return 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SearchUser user = this.users.get(position);
		ViewHolder userViewHolder = (ViewHolder) holder;
		Glide.with(this.context).load(user.profile_pic_url).transform(new RoundedCornersTransformation(320, 0)).override(320, 320).error(R.drawable.user_images).placeholder(R.drawable.user_images).into(userViewHolder.avatar);
		userViewHolder.usernameText.setText(user.username);
		try {
			// 4 is View.INVISIBLE, so the icon keeps its space in the row.
			userViewHolder.verifiedIcon.setVisibility(user.is_verified ? 0 : 4);
		} catch (Exception e) {
			e.printStackTrace();
		}
		userViewHolder.fullNameText.setText(user.full_name);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_user_row, parent, false));
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public ImageView avatar = ((ImageView) this.itemView.findViewById(R.id.image));
		public TextView usernameText = ((TextView) this.itemView.findViewById(R.id.usernameTv));
		public TextView fullNameText = ((TextView) this.itemView.findViewById(R.id.fullnameTv));
		public ImageView verifiedIcon = ((ImageView) this.itemView.findViewById(R.id.verifiedIcon));

		public ViewHolder(View itemView) {
			super(itemView);
			// searchHelper must hold a SearchHelper before rows are clicked. If it is null, the
			// first fragment access throws inside the try and is only logged.
			itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					SearchBase base = SearchUserAdapter.this.searchHelper;
					// During layout this can be -1. userList.get then throws, and nothing opens.
					int adapterPosition = ViewHolder.this.getAdapterPosition();
					SearchHelper helper = (SearchHelper) base;
					try {
						SearchUser user = helper.fragment.users.get(adapterPosition);
						Intent intent = new Intent(helper.fragment.getApplicationContext(), User_Profile_Adpter.class);
						intent.putExtra("user", user.username);
						// The fields go to the columns UserDao_Impl binds them to: token to `username`,
						// username to `description`, avatarUrl to `dp` and fullName to `hd_dp`
						// (the picture again, as the full picture screen fills it).
						SearchUserEntity entity = new SearchUserEntity();
						entity.token = user.username;
						entity.userId = user.pk;
						entity.avatarUrl = user.profile_pic_url;
						entity.username = user.full_name;
						entity.fullName = user.profile_pic_url;
						// Rows already stored for this user are trimmed or updated first.
						ArrayList<SearchUserEntity> list = (ArrayList) helper.fragment.database.getUserDao().findUsers(entity.userId);
						if (list.size() > 0) {
							// With duplicates, every entry after the first is deleted; with
							// exactly one, it is updated. The entity is inserted in any case.
							if (list.size() > 1) {
								// Every stored entry after the first goes through the deletion adapter
								for (int i = 1; i < list.size(); i++) {
									UserDao dao = helper.fragment.database.getUserDao();
									SearchUserEntity stored = list.get(i);
									UserDao_Impl daoImpl = (UserDao_Impl) dao;
									daoImpl.database.assertNotSuspendingTransaction();
									RoomDatabase db = daoImpl.database;
									db.assertNotMainThread();
									// The finally call runs even when the adapter call throws.
									db.beginTransaction();
									try {
										daoImpl.deleteAdapter.handle(stored);
										daoImpl.database.setTransactionSuccessful();
									} finally {
										daoImpl.database.endTransaction();
									}
								}
							} else {
								UserDao_Impl daoImpl = (UserDao_Impl) helper.fragment.database.getUserDao();
								daoImpl.database.assertNotSuspendingTransaction();
								RoomDatabase db = daoImpl.database;
								db.assertNotMainThread();
								db.beginTransaction();
								try {
									daoImpl.updateAdapter.handle(entity);
									daoImpl.database.setTransactionSuccessful();
								} finally {
									daoImpl.database.endTransaction();
								}
							}
						}
							UserDao_Impl daoImpl = (UserDao_Impl) helper.fragment.database.getUserDao();
							daoImpl.database.assertNotSuspendingTransaction();
							RoomDatabase db = daoImpl.database;
							db.assertNotMainThread();
							db.beginTransaction();
							try {
								daoImpl.insertionAdapter.insert(entity);
								daoImpl.database.setTransactionSuccessful();
							} finally {
								daoImpl.database.endTransaction();
							}
						// Reached only if every step above succeeded. Any exception skips opening
						// the profile.
						helper.fragment.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
}
