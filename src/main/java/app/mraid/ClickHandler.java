/*
 * Forwards clicks on the view it is registered on to the owning MraidAdView's handleClick.
 */
package app.mraid;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final MraidAdView owner;

    public ClickHandler(final MraidAdView mraidAdView) {
        this.owner = mraidAdView;
    }

    @Override
    public void onClick(final View view) {
        owner.handleClick();
    }

}
