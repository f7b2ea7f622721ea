/*
 * An empty class that declares no fields or methods.
 */
package app.vpn.core;

public class TrackerConfig {
}
