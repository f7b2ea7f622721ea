/*
 * summarize gives the count, for example "3 results". describe joins each item's string form with
 * newlines.
 */
package app.vpn.core;

import android.text.TextUtils;

import java.util.List;

public final class ResultFormatter {
    private ResultFormatter() {
    }

    public static String summarize(List results) {
        return results.size() + " results";
    }

    public static String describe(List results) {
        return TextUtils.join("\n", results);
    }
}
