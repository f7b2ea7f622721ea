/*
 * An empty class; it declares no state and no behaviour.
 */
package app.vpn.core;

public class Session {
}
