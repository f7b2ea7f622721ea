package app.settings.text;

/**
 * String helpers.
 */
public final class Strings {

    private Strings() {
    }

    /** A builder that starts with text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
