/*
 * Full-board ad layout that wires its inflated children to click handlers: the card and the
 * optional action button share y, while the information button uses z to slide itself into view
 * before acting. After inflation the close button is hidden, and a one-shot pre-draw listener
 * calls v.c() before the first frame. Force-dark is switched off on API 29 and above, and any
 * later attempt to re-enable it through this class throws.
 */
package net.nend.android;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.mediation.common.InformationButtonAnimationListener;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

public class NendAdFullBoardView extends ConstraintLayout {
    /**
     * Set to false when a tap starts the slide animation, and to true when a tap on the fully
     * shown button calls v.b.
     */
    public boolean u = false;
    public NendAdNative v;
    public View w;

    /**
     * Optional; set through setOnAdClickListener and read by the card click handler.
     */
    public NendAdFullBoardView.a x;

    public final View.OnClickListener y = new NendAdFullBoardView$b(this);

    // First tap slides the information button fully into view, a tap on the shown button opens the information page.
    public final View.OnClickListener z = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps are ignored while an animation is attached to the button.
            if (view.getAnimation() == null) {
                int left = view.getLeft();
                if (left != 0) {
                    u = false;
                    // The button is moved left by its own left offset. With left at 120, it slides
                    // from x+0 to x-120 over one second, fillAfter keeps it there, and the
                    // listener receives the view and 120.
                    TranslateAnimation animation = new TranslateAnimation(0.0F, 0 - left, 0.0F, 0.0F);
                    animation.setDuration(1000L);
                    animation.setFillAfter(true);
                    animation.setFillEnabled(true);
                    animation.setAnimationListener(new InformationButtonAnimationListener(NendAdFullBoardView.this, view, left));
                    view.startAnimation(animation);
                } else {
                    u = true;
                    v.b(getContext());
                }
            }
        }
    };

    public NendAdFullBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= 29) {
            // Calls the super method directly because this class's own override always throws.
            super.setForceDarkAllowed(false);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor preview, so no listeners are wired and v.c() is not called
        // there.
        if (!isInEditMode()) {
            this.w = findViewById(R.id.nend_full_board_ad_close_button);
            this.w.setVisibility(GONE);
            findViewById(R.id.nend_full_board_ad_card).setOnClickListener(this.y);
            findViewById(R.id.nend_full_board_ad_information_button).setOnClickListener(this.z);
            View actionButton = findViewById(R.id.nend_full_board_ad_action_button);
            // The action button may be absent from the layout, unlike the card and information
            // button, which are used without a null check.
            if (actionButton != null) {
                actionButton.setOnClickListener(this.y);
            }
            ViewTreeObserver observer = getViewTreeObserver();
            if (observer.isAlive()) {
                observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Runs on the first pre-draw only, so v must be assigned before the view
                        // is first drawn.
                        v.c();
                        ViewTreeObserver observer = getViewTreeObserver();
                        if (observer.isAlive()) {
                            observer.removeOnPreDrawListener(this);
                        }
                        return true;
                    }
                });
            }
        }
    }

    public void setOnAdClickListener(NendAdFullBoardView.a adClickListener) {
        this.x = adClickListener;
    }

    /**
     * Base animation listener with empty start and repeat callbacks; its constructor ignores its
     * argument.
     */
    public abstract static class e_2 implements Animation.AnimationListener {
        public e_2(NendAdFullBoardView$b clickListener) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    /**
     * Declares no methods; the card click handler casts it to NendAdFullBoardActivity$a.
     */
    public interface a {
    }

    @Override
    public void setForceDarkAllowed(boolean forceDarkModeEnabled) {
        // Always throws, so force-dark stays off as set in the constructor.
        throw new RuntimeException("NendAdFullBoardView only works our defined theme...");
    }
}
