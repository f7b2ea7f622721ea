/*
 * Callback typed to the partner API's remaining-traffic answer.
 */
package app.vpn.core;

public interface RemainingTrafficCallback extends Callback2<RemainingTrafficResponse> {
}
