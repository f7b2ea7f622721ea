/*
 * Groups three public constant int arrays with one, thirteen and five entries. final fixes only
 * the array references, so any caller can still overwrite single elements, and that change is seen
 * by every other reader.
 */
package app.media;

public final class StyleAttrs {

    public static final int[] primaryAttrIds = {
            2130969546
    };

    public static final int[] styleableAttrIds = {
            2130968627,
            2130968628,
            2130968678,
            2130968716,
            2130969492,
            2130969493,
            2130969571,
            2130969572,
            2130969573,
            2130969574,
            2130969575,
            2130969858,
            2130969878
    };

    public static final int[] dimenAttrIds = {
            2130969009,
            2130969010,
            2130969011,
            2130969012,
            2130969013
    };
}
