package app.video.model;

import android.net.Uri;

/**
 * Video info bean class
 */
public class VideoInfo {
    /**
     * Public fields stay null until a caller assigns them.
     */
    public Uri uri;
    public String title;
    public String author;
    public String path;

}
