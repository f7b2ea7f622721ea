/*
 * Handles swipe-to-refresh on TwitterHistoryFragment by reloading the file list from disk and then
 * stopping the spinner.
 */
package app.instagram.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class TwitterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TwitterHistoryFragment fragment;

    public TwitterRefreshListener(TwitterHistoryFragment twitter_hisFragment) {
        this.fragment = twitter_hisFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        TwitterHistoryFragment twitterHistoryFragment = this.fragment;
        twitterHistoryFragment.loadFiles();
        // loadFiles finishes before this line, so the spinner stops only after the list is
        // rebuilt.
        twitterHistoryFragment.swipeRefresh.setRefreshing(false);
    }
}
