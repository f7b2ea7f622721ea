/*
 * An empty class with no state or behaviour declared.
 */
package app.vpn.core;

public class TrackingSettings {
}
