package app.instagram.ui;

import app.media.model.PostData;

public class MediaTypeAdapter extends f.f.e.f0.a<PostData> {

    /**
     * The MediaTypeHolder argument is ignored; nothing is stored.
     */
    public MediaTypeAdapter(MediaTypeHolder mediaTypeHolder) {
    }
}
