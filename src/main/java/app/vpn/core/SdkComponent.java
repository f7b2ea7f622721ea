package app.vpn.core;

import android.content.Context;

/**
 * What the init provider builds last: the SDK core on the bindings it registered.
 */
public class SdkComponent {
    public final SdkCore core;

    public SdkComponent(Context context) {
        core = new SdkCore(context);
    }
}
