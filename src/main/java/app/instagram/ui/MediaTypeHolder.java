package app.instagram.ui;

/**
 * What MediaTypeAdapter is made for; it holds nothing.
 */
public class MediaTypeHolder {
}
