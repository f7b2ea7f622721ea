/*
 * Holds only an Android context, with no behavior of its own.
 */
package app.vpn.core;

import android.content.Context;

public class ReportingParamsSource {
    public final Context context;

    public ReportingParamsSource(Context context) {
        this.context = context;
    }
}
