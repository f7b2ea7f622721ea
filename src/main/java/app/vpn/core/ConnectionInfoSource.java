/*
 * Interface whose one method, load, takes no arguments and returns a k_2.
 */
package app.vpn.core;

import f.c.a.k_2;

public interface ConnectionInfoSource {
    k_2 load();
}
