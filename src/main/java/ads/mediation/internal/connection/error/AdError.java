package ads.mediation.internal.connection.error;

/**
 * Why an ad request was not made or its files not downloaded.
 */
public enum AdError {
    NETWORK_IS_NOT_ACTIVE, FAILED_AD_DOWNLOAD
}
