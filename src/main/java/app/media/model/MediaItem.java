package app.media.model;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.Serializable;

/**
 * One WhatsApp status: a title, its uri and path, its file name and, from the folder the user
 * granted, its document file.
 */
public class MediaItem implements Serializable {

    public final String title;
    public final transient Uri uri;
    public final String path;
    public final String filename;
    public final transient DocumentFile documentFile;

    public MediaItem(String title, Uri uri, String path, String filename, DocumentFile documentFile) {
        this.title = title;
        this.uri = uri;
        this.path = path;
        this.filename = filename;
        this.documentFile = documentFile;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getFilename() {
        return filename;
    }

    public DocumentFile getDocumentFile() {
        return documentFile;
    }
}
