/*
 * Callback that receives a named event together with its Bundle.
 */
package app.vpn.core;

import android.os.Bundle;

public interface BundleEventListener {
	void onEvent(String eventName, Bundle bundle);
}
