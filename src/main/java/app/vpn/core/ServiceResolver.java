/*
 * An empty class with no state or behaviour declared in it.
 */
package app.vpn.core;

public class ServiceResolver {
}
