/*
 * Declares a single stop method that takes no arguments and returns nothing.
 */
package app.vpn.core;

public interface StoppableService {
    void stop();
}
