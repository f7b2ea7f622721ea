package app.ads.mediation.omsdk;

import app.ads.mediation.Logger;

/**
 * The ad measurement (OM SDK) partner the ad sessions are created for.
 */
public class OmsdkPartner {

    public static final Logger logger = new Logger(OmsdkPartner.class.getSimpleName());
}
