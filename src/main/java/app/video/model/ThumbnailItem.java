/*
 * Plain holder pairing a thumbnail bitmap with a title and a path.
 */
package app.video.model;

import android.graphics.Bitmap;

/**
 * Thumbnail Model
 */
public class ThumbnailItem {
    public Bitmap thumbnail;
    public String title;
    public String path;
}
