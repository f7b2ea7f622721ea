/*
 * Declares an empty AppConfig class with no fields or methods.
 */
package app.vpn.core;

public class AppConfig {
}
