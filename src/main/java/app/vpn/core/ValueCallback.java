/*
 * Lets an implementer write only onValue; call forwards to it.
 */
package app.vpn.core;

public interface ValueCallback<T> extends ServiceCallback<T> {
    void onValue(T value) throws Exception;

    @Override
    default void call(T value) throws Exception {
        onValue(value);
    }
}
