package app.media.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The stories tray: one entry per user with stories.
 */
public class MediaFeedResponse implements Serializable {

    @SerializedName("tray")
    private ArrayList<DownloadItem> tray;

    public ArrayList<DownloadItem> getTray() {
        return tray;
    }
}
