package app.ads.mediation.omsdk;

import app.ads.mediation.ConfigStore;

/**
 * Gives the measurement partner while the handshake's "omsdkEnabled" setting is on, else null.
 */
public final class OmsdkProvider {

    private static final OmsdkPartner partner = new OmsdkPartner();

    private OmsdkProvider() {
    }

    public static OmsdkPartner getPartner() {
        return ConfigStore.getBoolean("com.verizon.ads.omsdk", "omsdkEnabled", false) ? partner : null;
    }
}
