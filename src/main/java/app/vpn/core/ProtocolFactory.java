/*
 * Builds a protocol session from a context and a session config.
 */
package app.vpn.core;

import android.content.Context;

import unified.vpn.sdk.SessionConfig;

public interface ProtocolFactory extends SessionSource {
    ProtocolSession create(Context context, SessionConfig config);
}
