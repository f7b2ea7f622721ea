/*
 * Gson fills a user's numeric id, display name and picture URL from the tray JSON, and the getters
 * return them as they are.
 */
package app.media.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user of the stories tray.
 */
public class StoryUser implements Serializable {

    /**
     * Held as a long so that ids beyond the int range still fit.
     */
    @SerializedName("pk")
    private long pk;

    @SerializedName("full_name")
    private String full_name;

    @SerializedName("profile_pic_url")
    private String profile_pic_url;

    public long getPk() {
        return pk;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }
}
