package lib.media.video.player.model;

/**
 * One media store bucket holding videos: its name, id, number of videos and their total size
 * as display text.
 */
public class VideoFolder {
    public String name;
    public String bucket;
    public String count;
    public String size;
}
