package app.ads.mediation;

/**
 * Base class for ad objects; holds the ad context.
 */
public abstract class AdBase {

    /**
     * Public and mutable; the constructor leaves it unset, so it starts null.
     */
    public AdContext context;

    public AdBase() {
    }
}
