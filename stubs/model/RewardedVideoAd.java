// Stand-in for the nend SDK's rewarded video ad (renamed package model).
package model;

import org.json.JSONObject;

public class RewardedVideoAd extends VideoAd {

    public final String rewardName;
    public final int rewardAmount;

    public RewardedVideoAd(JSONObject json) {
        super(json);
        rewardName = json.optString("reward_name", "");
        rewardAmount = json.optInt("reward_amount");
    }
}
