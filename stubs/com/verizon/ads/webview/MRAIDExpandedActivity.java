// Stand-in for the Verizon ads SDK's expanded-ad activity (com.verizon.ads.webview): shows the MRAID
// web view that ExpandTask left in the web view cache, full screen, in the state "expanded".
package com.verizon.ads.webview;

import android.app.Activity;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.ads.mediation.ui.utils.ActivityUtils;
import app.mraid.MraidWebView;

public class MRAIDExpandedActivity extends Activity {

    /** The expanded ad's settings. */
    public static class d_2 {
    }

    /** The layout the expanded ad is shown in. */
    public RelativeLayout a_4;
    /** The loading spinner, while one shows. */
    public ProgressBar c;
    public MraidWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_4 = new RelativeLayout(this);
        setContentView(a_4);
        webView = MraidWebView.webViewCache.remove(getIntent().getStringExtra("webview_cached_id"));
        if (webView == null) {
            finish();
            return;
        }
        if (webView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(this);
        }
        ActivityUtils.detachFromParent(webView);
        a_4.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.stateHolder.setState("expanded");
    }
}
