package app.vpn.core;

public interface ProtocolHandler {
    /**
     * Reports through the boolean whether the connection was set up.
     */
    boolean connect(final CallbackRouter callbackRouter, final ProtocolConnection connection, final ConnectionName name, final AuthConfig.Method authMethod);

    String resolve(final String serverIp, final String host);

    void stop();
}
