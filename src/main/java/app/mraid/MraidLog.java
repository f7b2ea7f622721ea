/*
 * Holds one shared Logger, tagged with this class's simple name.
 */
package app.mraid;

import app.ads.mediation.Logger;

public class MraidLog {

    // ************************************ Logging ********************************************
    public static final Logger logger = new Logger(MraidLog.class.getSimpleName());

}
