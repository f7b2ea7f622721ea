/*
 * A RelativeLayout that pins two given views to its bottom corners, leftView at the left and
 * rightView at the right. Both are square, sized from one dimension resource and kept off the side
 * and bottom edges by another. Both are added in the constructor, so neither may already have a
 * parent.
 */
package app.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

@SuppressLint("ViewConstructor")
public class OverlayLayout extends RelativeLayout {

    public final View leftView;
    public final View rightView;

    public OverlayLayout(final Context context, final View leftView,
                         final View rightView) {
        super(context);
        this.leftView = leftView;
        this.rightView = rightView;
        int margin = getResources().getDimensionPixelSize(
                R.dimen.nend_video_ad_overlay_elements_margin);
        int interactionSize = getResources().getDimensionPixelSize(
                R.dimen.nend_video_ad_overlay_content_size);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                interactionSize, interactionSize);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(ALIGN_PARENT_BOTTOM);
        // Only the side and bottom margins are set; e.g. margin 16 px and size 48 px place
        // leftView horizontally from 16 to 64 px.
        leftParams.setMargins(margin, 0, 0, margin);
        this.leftView.setLayoutParams(leftParams);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                interactionSize, interactionSize);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(ALIGN_PARENT_BOTTOM);
        rightParams.setMargins(0, 0, margin, margin);
        this.rightView.setLayoutParams(rightParams);
        // Params are set before addView, so the first layout already applies these rules.
        addView(this.leftView);
        addView(this.rightView);
    }
}
