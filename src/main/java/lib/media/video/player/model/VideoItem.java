package lib.media.video.player.model;

import java.io.Serializable;

/**
 * One video of the device's media store, with its values as display text. The players get a
 * list of these as the "list" extra.
 */
public class VideoItem implements Serializable {
    public String id;
    public String title;
    public String displayName;
    public String name;
    public String path;
    public String mimeType;
    public String dateModified;
    public String date;
    public String duration;
    public String resolution;
    public String size;
}
