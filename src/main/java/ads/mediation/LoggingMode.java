/*
 * An enum with a single constant, LOGGING.
 */
package ads.mediation;

public enum LoggingMode {
    LOGGING
}
