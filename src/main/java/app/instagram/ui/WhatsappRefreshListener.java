/*
 * Handles swipe-to-refresh on WhatsappHistoryFragment by rebuilding its file list from disk and
 * then stopping the spinner.
 */
package app.instagram.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WhatsappRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsappHistoryFragment fragment;

    public WhatsappRefreshListener(WhatsappHistoryFragment whatsapp_hisFragment) {
        this.fragment = whatsapp_hisFragment;
    }

    @Override
    public final void onRefresh() {
        WhatsappHistoryFragment whatsappHistoryFragment = this.fragment;
        whatsappHistoryFragment.loadFiles();
        // Runs after loadFiles returns, so the spinner stops only once the list is rebuilt.
        whatsappHistoryFragment.swipeRefresh.setRefreshing(false);
    }
}
