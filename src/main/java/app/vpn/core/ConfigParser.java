/*
 * Declares an empty ConfigParser class with no fields or methods.
 */
package app.vpn.core;

public class ConfigParser {
}
