/*
 * A callback contract for full-board ads that reports a received ad, a failed load, a click and a
 * dismissed screen, each with the ad.
 */
package ads.mediation;

import java.util.EventListener;

public interface FullBoardAdListener extends EventListener {

    void onReceiveAd(FullBoardAd ad);

    void onFailedToReceiveAd(FullBoardAd ad);

    void onClick(FullBoardAd ad);

    void onDismissScreen(FullBoardAd ad);
}
