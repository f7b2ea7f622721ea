// Stand-in for the Open Measurement SDK as the Verizon ads SDK repackages it: no measurement service runs here.
package com.iab.omid.library.verizonmedia4.adsession;

public final class AdSessionConfiguration {

    public final CreativeType creativeType;
    public final ImpressionType impressionType;
    public final Owner impressionOwner;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType,
            ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner,
            boolean isolateVerificationScripts) {
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner);
    }
}
