/*
 * Empty class that ErrorTask hands to a delegate's onError.
 */
package app.vpn.core;

public class ErrorInfo {
}
