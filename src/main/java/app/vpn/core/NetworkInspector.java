/*
 * Holds only the nested Result type, which has no fields.
 */
package app.vpn.core;

public class NetworkInspector {
    public static class Result {
    }
}
