/*
 * Handler that processes an event's params with a context.
 */
package app.vpn.core;

import android.content.Context;
import android.os.Bundle;

public interface EventProcessor {
    void process(Context context, Bundle params);
}
