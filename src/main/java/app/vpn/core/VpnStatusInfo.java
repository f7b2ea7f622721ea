package app.vpn.core;

public class VpnStatusInfo {
}
