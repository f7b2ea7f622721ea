/*
 * Empty options class with no fields or methods.
 */
package app.vpn.core;

public class SdkOptions {
}
