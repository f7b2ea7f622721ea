/*
 * Callback that receives a single untyped result object.
 */
package app.vpn.core;

public interface ResultListener {

    void onResult(Object result);
}
