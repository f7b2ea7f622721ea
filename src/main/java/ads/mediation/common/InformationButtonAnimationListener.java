/*
 * Ends the information button's slide animation on a full-board view. It clears the animation and
 * moves the button's layout position by the slide distance given to the constructor.
 */
package ads.mediation.common;

import android.view.View;
import android.view.animation.Animation;

import net.nend.android.NendAdFullBoardView;

/**
 * Ends the information button's slide: the button stays where it slid to, fully in view.
 */
public class InformationButtonAnimationListener implements Animation.AnimationListener {

    public final NendAdFullBoardView fullBoardView;
    public final View button;
    public final int left;

    public InformationButtonAnimationListener(NendAdFullBoardView fullBoardView, View button, int left) {
        this.fullBoardView = fullBoardView;
        this.button = button;
        this.left = left;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        button.clearAnimation();
        // Clearing the animation drops its transform. Moving the layout left by left pixels, 40
        // for example, puts the button where the slide ended.
        button.offsetLeftAndRight(-left);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
