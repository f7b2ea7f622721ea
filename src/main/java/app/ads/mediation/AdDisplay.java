package app.ads.mediation;

/**
 * Where a component is shown.
 */
public interface AdDisplay {
}
