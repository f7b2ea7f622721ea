/*
 * Holds only an empty nested callback interface, with no behavior.
 */
package app.vpn.core;

public class ProtocolRunner {
    public interface Callback {
    }
}
