package com.allaro.runningstatus.AD_Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

/**
 * Shows the privacy policy page whose link the remote config sets (AdManager.privacyPolicyLink).
 */
public class Policy_Activity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // Links inside the policy open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        if (!TextUtils.isEmpty(AdManager.privacyPolicyLink)) {
            webView.loadUrl(AdManager.privacyPolicyLink);
        }
    }
}
