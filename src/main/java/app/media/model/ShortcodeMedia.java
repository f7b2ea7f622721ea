/*
 * Gson maps the JSON keys named in each @SerializedName onto the private fields, and callers read
 * them only through the getters. A key that is absent from the JSON leaves its field at the
 * default, false for is_video and null for the others.
 */
package app.media.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The post under "shortcode_media": a single video or image, or a sidecar whose children sit in
 * "edge_sidecar_to_children".
 */
public class ShortcodeMedia implements Serializable {

    @SerializedName("is_video")
    private boolean is_video;

    @SerializedName("video_url")
    private String video_url;

    @SerializedName("display_resources")
    private List<DisplayResource> display_resources;

    /**
     * Null when the JSON has no such key, so callers have to check it before walking the children.
     */
    @SerializedName("edge_sidecar_to_children")
    private EdgeList edge_sidecar_to_children;

    public boolean isIs_video() {
        return is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<DisplayResource> getDisplay_resources() {
        return display_resources;
    }

    public EdgeList getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }
}
