package app.video.model;

import java.io.Serializable;

/**
 * Serializable wrapper for one title (a file path); it declares no serialVersionUID.
 */
@SuppressWarnings("serial")
public class TitleHolder implements Serializable {
    public String title;
}
