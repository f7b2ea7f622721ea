/*
 * Holds one process-wide volatile flag, false until set, plus a shared instance.
 */
package app.vpn.core;

public class SharedFlags {
    public static volatile boolean enabled = false;
    public static final SharedFlags INSTANCE = new SharedFlags();

}
