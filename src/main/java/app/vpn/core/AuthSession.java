package app.vpn.core;

/**
 * A login to the partner API: where its token is kept, and who hears of it.
 */
public class AuthSession {
    public final TokenStore tokenStore;
    public final AuthObserver observer;

    public AuthSession(TokenStore tokenStore, AuthObserver observer) {
        this.tokenStore = tokenStore;
        this.observer = observer;
    }
}
