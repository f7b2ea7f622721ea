package com.allaro.runningstatus.AD_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.media.util.PreferenceHelper;
import app.settings.HostSetting;

/**
 * The Instagram login, on Instagram's own web page. Once the page has set a session cookie, the
 * cookies are stored in the PreferenceHelper keys IsInstaLogin, Cookies, csrf, session_id and
 * user_id, and the screen returns RESULT_OK with the cookies under "key".
 */
public class AD_Main_Login_Act extends AppCompatActivity {
    public static final String LOGIN_URL = "https://www.instagram.com/accounts/login/";
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                checkLogin(url);
            }
        });
        setContentView(webView);
        webView.loadUrl(HostSetting.url(LOGIN_URL));
    }

    /**
     * Called after each page load; does nothing until the cookies of url hold a sessionid.
     */
    public void checkLogin(String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        String sessionId = cookieValue(cookies, "sessionid");
        if (sessionId.isEmpty()) {
            return;
        }
        PreferenceHelper.getInstance(this).getPrefs().edit()
                .putBoolean("IsInstaLogin", true)
                .putString("Cookies", cookies)
                .putString("csrf", cookieValue(cookies, "csrftoken"))
                .putString("session_id", sessionId)
                .putString("user_id", cookieValue(cookies, "ds_user_id"))
                .apply();
        setResult(RESULT_OK, new Intent().putExtra("key", cookies));
        finish();
    }

    /**
     * The value of the named cookie in a "name=value; name2=value2" string, or "" when absent.
     */
    public static String cookieValue(String cookies, String name) {
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String pair = cookie.trim();
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return "";
    }
}
