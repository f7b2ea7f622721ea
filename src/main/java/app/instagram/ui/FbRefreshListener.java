/*
 * Pull-to-refresh handler for FbSavedFragment: it reloads the saved file list in the same call,
 * then turns the spinner off because the work has already finished.
 */
package app.instagram.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FbRefreshListener implements SwipeRefreshLayout.OnRefreshListener {


    public final FbSavedFragment owner;

    public FbRefreshListener(FbSavedFragment fbSavedFragment) {
        this.owner = fbSavedFragment;
    }

    @Override
    public final void onRefresh() {
        this.owner.loadFiles();
        this.owner.refreshLayout.setRefreshing(false);
    }
}
