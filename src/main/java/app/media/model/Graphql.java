/*
 * Gson wrapper for a "graphql" JSON object that keeps only its "shortcode_media" child as a
 * ShortcodeMedia; Gson skips any other keys in that object.
 */
package app.media.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Graphql implements Serializable {

    @SerializedName("shortcode_media")
    private ShortcodeMedia shortcode_media;

    public ShortcodeMedia getShortcode_media() {
        return shortcode_media;
    }

    public void setShortcode_media(ShortcodeMedia shortcode_media) {
        this.shortcode_media = shortcode_media;
    }
}
