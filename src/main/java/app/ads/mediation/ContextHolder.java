package app.ads.mediation;

/**
 * A convenience class for classes which have an AdContext.
 */
public class ContextHolder {
    /**
     * Set once at construction; it is null if the caller passes null.
     */
    public final AdContext context;

    public ContextHolder(AdContext context) {
        this.context = context;
    }
}
