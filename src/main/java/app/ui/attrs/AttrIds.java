/*
 * Holds one public int array with a single entry; its element stays writable by callers.
 */
package app.ui.attrs;

public final class AttrIds {

    public static final int[] ids = {
            2130969582
    };
}
