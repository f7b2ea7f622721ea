package app.video.model;

import java.io.Serializable;

/**
 * Serializable wrapper for one name; it declares no serialVersionUID.
 */
@SuppressWarnings("serial")
public class TitleHolder implements Serializable {
    public String name;
}
