/*
 * Saves the access token from the token response and then calls the session observer's
 * onAuthChanged. It returns the same response, so a later step still receives it.
 */
package app.vpn.core;

import android.text.TextUtils;

public final class AccessTokenSaveTask implements f.c.a.i_2 {
    public final AuthSession session;

    public AccessTokenSaveTask(AuthSession session) {
        this.session = session;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        AuthSession session = this.session;
        TokenStore store = session.tokenStore;
        TokenResponse response = (TokenResponse) task.k();
        String accessToken = response.getAccessToken();
        PrefsTokenStore prefsStore = (PrefsTokenStore) store;
        KeyValueStorage.Editor editor = prefsStore.prefs.edit();
        String keySuffix = prefsStore.keySuffix;
        // With the suffix "work" the key is the base key, a dot, then "work". A null or empty
        // suffix leaves the base key unchanged.
        String key = !TextUtils.isEmpty(keySuffix) ? String.format("%s.%s", "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN", keySuffix)
                : "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN";
        KeyValueStorage.Editor prefsEditor = (KeyValueStorage.Editor) editor;
        prefsEditor.putString(key, accessToken);
        prefsEditor.apply();
        ((AuthObserver) session.observer).onAuthChanged();
        return (TokenResponse) task.k();
    }
}
