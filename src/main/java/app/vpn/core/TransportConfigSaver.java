/*
 * Serializes the transport list to JSON with the repository's serializer. It stores the result in
 * the preferences under sdk:config:extra:transports, saves, and then calls notifyTransportsChanged
 * on the repository. call returns null.
 */
package app.vpn.core;

import java.util.List;
import java.util.concurrent.Callable;

public final class TransportConfigSaver implements Callable {
	public final TransportsRepository owner;
	public final List<TransportInfo> transports;

	@Override
	public final Object call() {
		TransportsRepository owner = this.owner;
		List<TransportInfo> transports = this.transports;
        String newConfig = owner.serializer.toJson(transports);
        // The cast requires the repository's preferences editor to be a SecurePreferences.Editor.
        SecurePreferences.Editor editor = (SecurePreferences.Editor) owner.preferences.edit();
        editor.storeString("sdk:config:extra:transports", newConfig);
        editor.save();
        owner.notifyTransportsChanged();
        return null;
	}

	public TransportConfigSaver(TransportsRepository owner, List<TransportInfo> transports) {
        this.owner = owner;
        this.transports = transports;
    }
}
