/*
 * An empty class that declares no fields or methods; only its type is available.
 */
package app.vpn.core;

public class ServiceOwner {
}
