/*
 * Declares an empty CnlConfig class with no fields or methods.
 */
package app.vpn.core;

public class CnlConfig {
}
