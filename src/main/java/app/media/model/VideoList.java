/*
 * Gson wrapper that maps a JSON "videos" array to an ArrayList of Video entries; the getter
 * returns the stored list itself, so changes made through it persist in this object.
 */
package app.media.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoList implements Serializable {

    @SerializedName("videos")
    private ArrayList<Video> videos;

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<Video> videos) {
        this.videos = videos;
    }
}
