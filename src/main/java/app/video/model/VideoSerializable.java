/*
 * Empty serializable type with no fields of its own.
 */
package app.video.model;

import java.io.Serializable;

/**
 * Suppresses the warning about the missing serialVersionUID.
 */
@SuppressWarnings("serial")
public class VideoSerializable implements Serializable {

}
