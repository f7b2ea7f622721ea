/*
 * Reports a tap on a user row to the adapter's ItemCallback, reading the item from the adapter's
 * list by position at click time.
 */
package app.adapters;

import android.view.View;

public class UserSelectClickListener implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final int position;

    public UserSelectClickListener(UserListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemUpdated(position, adapter.users.get(position));
    }
}
