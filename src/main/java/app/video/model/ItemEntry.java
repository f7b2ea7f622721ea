/*
 * Holds one list entry's title and file path; the thumbnail and resource arguments are not stored.
 */
package app.video.model;

/**
 * List item entry class
 */
public class ItemEntry {

    public String title;
    public String path;

    public ItemEntry(String mTitle, String mThumb, int resource, String path) {
        this.title = mTitle;
        this.path = path;
    }
}
