/*
 * Wraps one provider object, of any type, in a final field.
 */
package app.vpn.core;

public class ProviderHolder {
    public final Object provider;

    public ProviderHolder(Object provider) {
        this.provider = provider;
    }
}
