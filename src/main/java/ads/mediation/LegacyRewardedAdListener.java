/*
 * A deprecated listener that adds callbacks for load, failure to show and dismissal on top of the
 * reward callback.
 */
package ads.mediation;

@Deprecated
public interface LegacyRewardedAdListener extends ads.mediation.RewardedAdListener {
    void onAdLoaded(BaseAdLoader baseAdLoader);
    void onAdFailedToShow(BaseAdLoader baseAdLoader);
    void onAdDismissed(BaseAdLoader baseAdLoader);
}
