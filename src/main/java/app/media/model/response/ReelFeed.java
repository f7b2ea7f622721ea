/*
 * Gson fills items from the JSON array under "items", and getItems returns that same list, or null
 * when the key was missing.
 */
package app.media.model.response;

import app.media.model.story.StoryItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The stories of one user.
 */
public class ReelFeed implements Serializable {

    @SerializedName("items")
    private ArrayList<StoryItem> items;

    public ArrayList<StoryItem> getItems() {
        return items;
    }
}
