/*
 * Pull-to-refresh handler for InstaSavedFragment: it rebuilds the file list synchronously, then
 * stops the spinner, since loading has already finished when loadFiles returns.
 */
package app.instagram.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class InstaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InstaSavedFragment owner;

    public InstaRefreshListener(InstaSavedFragment instaSavedFragment) {
        this.owner = instaSavedFragment;
    }

    @Override
    public final void onRefresh() {
        this.owner.loadFiles();
        this.owner.refreshLayout.setRefreshing(false);
    }
}
