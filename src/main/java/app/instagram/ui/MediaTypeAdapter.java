/*
 * Gson TypeToken subclass whose generic argument carries the PostData type for deserialization.
 */
package app.instagram.ui;

import app.media.model.PostData;

import com.google.gson.reflect.TypeToken;

public class MediaTypeAdapter extends TypeToken<PostData> {

    public MediaTypeAdapter(MediaTypeHolder mediaTypeHolder) {
    }
}
