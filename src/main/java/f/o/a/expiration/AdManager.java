package f.o.a.expiration;

/**
 * Loads ads that expire; its listener hears of its ads.
 */
public class AdManager {

    /** Listens to the ads of an AdManager. */
    public interface AdListener {
    }
}
