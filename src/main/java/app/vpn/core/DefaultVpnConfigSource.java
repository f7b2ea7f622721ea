/*
 * VPN config source whose change listener is null until assigned.
 */
package app.vpn.core;

public class DefaultVpnConfigSource implements VpnConfigSource {
    public KeyChangeListener changeListener;
}
