package app.vpn.core;

import com.anchorfree.toolkit.clz.ClassSpec;
import com.google.gson.annotations.SerializedName;

/**
 * A transport the SDK may connect with: its id, the factory of its tunnel and its credentials
 * source.
 */
public class TransportInfo {
    @SerializedName("name")
    public final String id;
    @SerializedName("vpn_transport_factory")
    private final ClassSpec factorySpec;
    @SerializedName("credentials_source")
    private final ClassSpec credentialsSpec;

    public TransportInfo(String id, ClassSpec factorySpec, ClassSpec credentialsSpec) {
        this.id = id;
        this.factorySpec = factorySpec;
        this.credentialsSpec = credentialsSpec;
    }

    public String getId() {
        return id;
    }

    public ClassSpec getFactorySpec() {
        return factorySpec;
    }
}
