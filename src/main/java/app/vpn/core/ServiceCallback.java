/*
 * A one-method callback that is given a service of type T and may throw any exception.
 */
package app.vpn.core;

public interface ServiceCallback<T> {
    void call(T service) throws Exception;
}
