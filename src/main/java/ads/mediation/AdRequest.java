package ads.mediation;

/**
 * An ad request's settings and its answer's data.
 */
public class AdRequest {

    public static class AdSettings2 {
    }

    public static class ResponseData {
    }
}
