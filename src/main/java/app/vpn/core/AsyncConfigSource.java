/*
 * Declares a source whose getConfig returns a Config wrapped in k_2.
 */
package app.vpn.core;

import f.c.a.k_2;

public interface AsyncConfigSource {

    k_2<Config> getConfig();

}
