package app.ads.mediation;

import java.util.UUID;

/**
 * One loaded ad: its id and the adapter that controls it.
 */
public class AdSession {

    public final String id = UUID.randomUUID().toString();
    public Object adAdapter;

    public void clear() {
        adAdapter = null;
    }
}
