/*
 * Immutable request built from a location, carrier, mode, connection type and transport. The
 * constructor derives a TransportConfig from the transport id and a ClientInfo for the carrier.
 */
package app.vpn.core;

/**
 * What credentials are asked for: the location, the carrier, the mode and the transport.
 */
public class CredentialsRequest {
    public final TransportConfig config;
    public final TransportInfo transport;
    /**
     * parentCaid and serverProtocol are the empty string for every request.
     */
    public final String parentCaid = "";
    public final String serverProtocol = "";
    private final String location;
    private final String carrier;
    private final String mode;
    private final ConnectionType connectionType;

    public CredentialsRequest(String location, String carrier, String mode, ConnectionType connectionType, TransportInfo transport) {
        this.location = location;
        this.carrier = carrier;
        this.mode = mode;
        this.connectionType = connectionType;
        this.transport = transport;
        // transport must be non-null, because its id is read here.
        this.config = new TransportConfig(transport.getId(), null, null, new ClientInfo(carrier, ""));
    }

    public String getLocation() {
        return location;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getMode() {
        return mode;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    /**
     * The region getters are aliases: prefix is the carrier, code is the location and suffix is
     * the mode. A request for location "us" therefore gives region code "us".
     */
    public String getRegionPrefix() {
        return carrier;
    }

    public String getRegionCode() {
        return location;
    }

    public String getRegionSuffix() {
        return mode;
    }
}
