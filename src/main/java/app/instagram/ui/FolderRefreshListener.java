package app.instagram.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public class FolderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StatusImagesFragment fragment;

    public FolderRefreshListener(StatusImagesFragment status_fragObj) {
        this.fragment = status_fragObj;
    }

    @Override
    public final void onRefresh() {
        StatusImagesFragment statusFragment = this.fragment;
        // statusItems is replaced with a new empty list before loadStatuses() runs, and the spinner
        // stops once loading returns.
        statusFragment.statusItems = new ArrayList<>();
        statusFragment.loadStatuses();
        statusFragment.swipeRefresh.setRefreshing(false);
    }
}
