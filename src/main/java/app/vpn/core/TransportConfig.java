/*
 * A Gson-mapped value that holds a transport id, a session config, a patcher class spec and a
 * carrier, each under its serialized JSON name; every field is final and set by the constructor.
 */
package app.vpn.core;

import com.anchorfree.toolkit.clz.ClassSpec;
import com.google.gson.annotations.SerializedName;

import unified.vpn.sdk.SessionConfig;

/**
 * The transport of a session: its id, the session config, the config patcher to apply and the
 * carrier.
 */
public class TransportConfig {
    /**
     * The annotation, not the field name, fixes the JSON key, so renaming the field keeps the
     * format, while changing the annotation changes the key read and written.
     */
    @SerializedName("transport_id")
    private final String transportId;
    @SerializedName("session")
    private final SessionConfig sessionConfig;
    /**
     * Unlike the other fields, this one is public and has no getter, so callers read it directly.
     */
    @SerializedName("patcher")
    public final ClassSpec<ProviderFactory> patcher;
    @SerializedName("carrier")
    private final ClientInfo carrier;

    public TransportConfig(String transportId, SessionConfig sessionConfig, ClassSpec<ProviderFactory> patcher, ClientInfo carrier) {
        this.transportId = transportId;
        this.sessionConfig = sessionConfig;
        this.patcher = patcher;
        this.carrier = carrier;
    }

    public String getTransportId() {
        return transportId;
    }

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    public ClientInfo getCarrier() {
        return carrier;
    }
}
