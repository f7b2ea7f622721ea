package ads.mediation.core;

/**
 * The video ad listener that the rewarded listeners build on.
 */
public interface AdListener extends ads.mediation.AdListener {
}
