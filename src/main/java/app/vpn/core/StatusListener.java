/*
 * Callback interface that receives status updates as a single string.
 */
package app.vpn.core;

public interface StatusListener {


    void notifyStatus(String status);
}
