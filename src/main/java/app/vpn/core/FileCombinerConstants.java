package app.vpn.core;

/**
 * Interface fields are implicitly public static final, so LOGGER is one instance shared by all
 * users.
 */
public interface FileCombinerConstants {

    /**
     * Logger used for logging from FileCombiner
     */
    Logger LOGGER = new Logger("FileCombiner");
}
