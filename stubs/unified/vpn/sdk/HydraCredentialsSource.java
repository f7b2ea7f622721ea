// Stand-in for the VPN SDK's credentials source of the Hydra transport.
package unified.vpn.sdk;

import app.vpn.core.CredentialsRepository;

public class HydraCredentialsSource {
    public final CredentialsRepository repository;

    public HydraCredentialsSource(CredentialsRepository repository) {
        this.repository = repository;
    }
}
