package app.ads.mediation;

/**
 * An ad that an adapter controls.
 */
public interface Ad {
}
