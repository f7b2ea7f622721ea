/*
 * Marker type for a file notifier; it declares no methods.
 */
package app.vpn.core;

public interface FileNotifier {
}
