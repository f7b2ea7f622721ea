package app.vpn.core;

public class VpnStrategy {
}
