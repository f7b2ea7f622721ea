/*
 * Immutable holder for one string value set at construction.
 */
package app.vpn.core;

public class NamedValue {
    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }
}
