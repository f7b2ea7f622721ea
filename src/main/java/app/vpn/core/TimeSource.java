/*
 * Supplies the current time in milliseconds through a single method.
 */
package app.vpn.core;

public interface TimeSource {
    long currentTimeMillis();
}
