package app.ads.mediation;

import java.util.Map;

/**
 * An ad request: the kind of ad asked for and the request's metadata.
 */
public class AdRequest {

    public final Class<?> adClass;
    public final Map<String, Object> requestMetadata;

    public AdRequest(Class<?> adClass, Map<String, Object> requestMetadata) {
        this.adClass = adClass;
        this.requestMetadata = requestMetadata;
    }
}
