/*
 * Supplies the interface info, returned from getConfig wrapped in a k_2.
 */
package app.vpn.core;

import f.c.a.k_2;

public interface InfoSource {
    k_2<InterfaceInfo> getConfig();
}
