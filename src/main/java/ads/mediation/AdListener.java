package ads.mediation;

/**
 * Listens to a video ad: loaded, failed to load, closed.
 */
public interface AdListener {
    void onLoaded(BaseAdLoader ad);

    void onFailedToLoad(BaseAdLoader ad, int errorCode);

    void onClosed(BaseAdLoader ad);
}
