/*
 * Declares an empty Config class with no fields or methods.
 */
package app.vpn.core;

public class Config {
}
