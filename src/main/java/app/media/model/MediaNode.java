/*
 * Gson-mapped, serializable description of one media item. is_video flags what kind of item it is.
 * video_url, display_url and display_resources carry the video address, the main image address and
 * a list of sized image renditions. Each rendition is a DisplayResource that holds its own source
 * and configured dimensions.
 */
package app.media.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MediaNode implements Serializable {

    @SerializedName("video_url")
    private String video_url;

    /**
     * This is a primitive, so it reads as false when the key is absent from the JSON.
     */
    @SerializedName("is_video")
    private boolean is_video;



    @SerializedName("display_url")
    private String display_url;


    @SerializedName("display_resources")
    private  List<DisplayResource> display_resources;

    public List<DisplayResource> getDisplay_resources() {
        return display_resources;
    }

    public boolean isIs_video() {
        return is_video;
    }



    public String getDisplay_url() {
        return display_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setDisplay_resources(List<DisplayResource> display_resources) {
        this.display_resources = display_resources;
    }

    public void setDisplay_url(String display_url) {
        this.display_url = display_url;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }


    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }


}
