/*
 * Holds one completion source, created along with the object.
 */
package app.vpn.core;

import f.c.a.q_2;

public class ResultTaskSource {
    public final q_2 completion = new q_2();
}
