// Stand-in for the Open Measurement SDK as the Verizon ads SDK repackages it: no measurement service runs here.
package com.iab.omid.library.verizonmedia4.adsession;

public final class AdEvents {

    public final AdSession session;
    public boolean loaded;

    private AdEvents(AdSession session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        return new AdEvents(session);
    }

    public void loaded() {
        if (!session.started) {
            throw new IllegalStateException("AdSession is not started");
        }
        loaded = true;
    }
}
