/*
 * Routes protocol calls by name. connect looks up the profile's protocolName in a private copy of
 * the given map and remembers the handler it picked. Later calls to getProperty and stop go to
 * that handler, or to fallbackProtocol when no handler was found.
 */
package app.vpn.core;

import java.util.HashMap;
import java.util.Map;

public class DelegatingProtocol implements ProtocolHandler {
    public final ProtocolHandler fallbackProtocol;
    public final Map<String, ProtocolHandler> protocolsByName = new HashMap<>();
    public ProtocolHandler activeProtocol;

    public DelegatingProtocol(Map<String, ProtocolHandler> protocolsByName, ProtocolHandler fallbackProtocol) {
        this.fallbackProtocol = fallbackProtocol;
        // Entries are copied, so later changes to the caller's map do not affect routing.
        this.protocolsByName.putAll(protocolsByName);
    }

    @Override
    public String getProperty(String key, String defaultValue) {
        if (activeProtocol != null) {
            return activeProtocol.getProperty(key, defaultValue);
        }
        return fallbackProtocol.getProperty(key, defaultValue);
    }

    @Override
    public boolean connect(OpenVpnProfile profile, ConnectionInfo connectionInfo, ConnectionListener listener, ProtocolRunner.Callback lbProto) {
        // This is reassigned on each connect. An unknown name sets it back to null, so stop and
        // getProperty no longer use the previous handler.
        activeProtocol = protocolsByName.get(profile.protocolName);
        if (activeProtocol != null) {
            return activeProtocol.connect(profile, connectionInfo, listener, lbProto);
        }

        return fallbackProtocol.connect(profile, connectionInfo, listener, lbProto);
    }

    @Override
    public void stop() {
        if (activeProtocol != null) {
            activeProtocol.stop();
        } else {
            fallbackProtocol.stop();
        }
    }
}
