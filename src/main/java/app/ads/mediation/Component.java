package app.ads.mediation;

/**
 * A part of an ad that a ComponentFactory makes.
 */
public interface Component {
}
