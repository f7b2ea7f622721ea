package app.ads.mediation

/**
 * A throwable exception that provides details regarding bootstrap operation related errors.
 */

class BootstrapException @JvmOverloads constructor(
    /**
     * Gets the source of this error.
     *
     * @return The source of this error.
     */
    val source: String, override val message: String,
    /**
     * Gets the error code associated with this bootstrap error.
     *
     * @return The error code.
     */
    val errorCode: Int, cause: Throwable? = null
) : Exception(message, cause)
