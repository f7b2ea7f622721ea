/*
 * An empty class that declares no state and no behaviour.
 */
package app.vpn.core;

public class SessionStore {
}
