/*
 * An AdWebView listener for an expanded ad that keeps references to the expanded activity and the
 * owning MraidAdView.
 */
package app.mraid;

import com.verizon.ads.webview.MRAIDExpandedActivity;

public class ExpandClientListener implements AdWebView.AdWebViewListener {

    public final MRAIDExpandedActivity activity;
    public final MraidAdView owner;

    public ExpandClientListener(MRAIDExpandedActivity.d_2 config, MRAIDExpandedActivity activity, MraidAdView owner) {
        this.activity = activity;
        this.owner = owner;
    }

}
