/*
 * An interface that declares no methods, usable only as a type.
 */
package app.vpn.core;

public interface LoggerDelegate {
}
