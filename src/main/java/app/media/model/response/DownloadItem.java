package app.media.model.response;

import app.media.model.story.StoryUser;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the stories tray: the user whose stories it holds.
 */
public class DownloadItem implements Serializable {

    @SerializedName("user")
    private StoryUser user;

    public StoryUser getUser() {
        return user;
    }
}
