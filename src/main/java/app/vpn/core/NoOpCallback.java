/*
 * Supplies a shared ValueCallback that ignores every value it receives.
 */
package app.vpn.core;

public class NoOpCallback implements ValueCallback {
    public static final ValueCallback INSTANCE = new NoOpCallback();

    @Override
    public void onValue(Object t) {
    }
}
