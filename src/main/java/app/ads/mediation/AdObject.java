package app.ads.mediation;

/**
 * An ad that a waterfall item fetched.
 */
public interface AdObject {
}
