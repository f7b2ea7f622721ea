/*
 * Adds a callback that passes the loader and the RewardItem it earned to the listener.
 */
package ads.mediation;

public interface RewardedAdListener extends ads.mediation.core.AdListener {
    void onRewarded(BaseAdLoader ad, ads.mediation.RewardItem rewardItem);
}
