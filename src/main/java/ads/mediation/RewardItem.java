/*
 * An immutable pair of a reward type name and an integer amount.
 */
package ads.mediation;

public class RewardItem {
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
