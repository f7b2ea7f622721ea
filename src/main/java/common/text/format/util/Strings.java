/*
 * Static StringBuilder and concatenation helpers; the private constructor prevents instances.
 */
package common.text.format.util;

/**
 * String building helpers.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * The four builder methods behave alike: each returns a new StringBuilder that starts with the
     * given text.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Parts are appended in order; no parts give "", and a null part appends "null".
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
