/*
 * Declares an empty Collector class with no fields or methods.
 */
package app.vpn.core;

public class Collector {
}
