/*
 * Callback telling a listener that the item at a given position has changed.
 */
package app.download;

import app.media.model.response.DownloadItem;

public interface ItemCallback {
    void onItemUpdated(int position, DownloadItem item);
}
