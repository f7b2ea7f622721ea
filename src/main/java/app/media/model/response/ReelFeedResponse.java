package app.media.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user's details with the reel of stories under "reel_feed".
 */
public class ReelFeedResponse implements Serializable {

    @SerializedName("reel_feed")
    private ReelFeed reel_feed;

    public ReelFeed getReel_feed() {
        return reel_feed;
    }
}
