/*
 * On swipe-to-refresh, gives the StatusFragment a new empty item list, reloads it on the same
 * thread, and stops the spinner only after loadStatuses returns.
 */
package app.instagram.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public class StatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final StatusFragment fragment;

  public StatusRefreshListener(StatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    fragment.statusItems = new ArrayList<>();
    fragment.loadStatuses();
    fragment.refreshLayout.setRefreshing(false);
  }
}
