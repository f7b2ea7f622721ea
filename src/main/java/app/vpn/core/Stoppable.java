/*
 * Declares one no-argument stop method that returns nothing.
 */
package app.vpn.core;

public interface Stoppable {
    void stop();
}
