package app.vpn.core;

/**
 * Asks for the VPN permission with the system dialog.
 */
public class DefaultPermissionStrategy implements PermissionStrategyFactory {
    public static final DefaultPermissionStrategy INSTANCE = new DefaultPermissionStrategy();
}
