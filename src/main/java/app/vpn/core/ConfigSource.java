package app.vpn.core;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import unified.vpn.sdk.PartnerApiCredentials;

/**
 * A source of config: the CNL config of a prefix, or the hydra config for credentials; each
 * source answers one of them.
 */
public interface ConfigSource {
    default List<CnlConfig> loadCnlConfig(String prefix) {
        return Collections.emptyList();
    }

    default String load(PartnerApiCredentials credentials) throws IOException {
        return "";
    }
}
