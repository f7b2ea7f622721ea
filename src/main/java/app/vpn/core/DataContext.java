/*
 * Empty class passed to DataChangeListener.onChanged.
 */
package app.vpn.core;

public class DataContext {
}
