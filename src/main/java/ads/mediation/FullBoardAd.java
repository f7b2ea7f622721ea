package ads.mediation;

/**
 * An ad that FullBoardAdListener reports on.
 */
public interface FullBoardAd {
}
