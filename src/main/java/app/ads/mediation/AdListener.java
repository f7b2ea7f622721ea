package app.ads.mediation;

/**
 * Listens to the ads the SDK loads.
 */
public interface AdListener {
}
