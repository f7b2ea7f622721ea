/*
 * Reports the current network interface as a completed task. With no network it reports type "no"
 * and marks the interface disabled. Otherwise it maps the integer returned by the connectivity
 * object's onStartCommand(null) to a label.
 */
package app.vpn.core;

public class NetworkInterfaceInfoProvider implements InfoSource {
    public final VpnServiceApi connectivity;

    public NetworkInterfaceInfoProvider(VpnServiceApi connectivity) {
        this.connectivity = connectivity;
    }

    @Override
    public f.c.a.k_2<InterfaceInfo> getConfig() {
        boolean enabled = true;
        String type;
        if (connectivity.getConfig().kind == NetworkStatus.Kind.NONE) {
            enabled = false;
            type = "no";
        } else {
            // Codes 0 and 2 to 5 give "mobile", 1 gives "wifi" and 9 gives "ethernet", while 6 to
            // 8 and any other value give "other". For example, 4 yields "mobile".
            switch (connectivity.onStartCommand(null)) {
                case 0:
                    type = "mobile";
                    break;
                case 1:
                    type = "wifi";
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    type = "mobile";
                    break;
                case 6:
                case 7:
                case 8:
                default:
                    type = "other";
                    break;
                case 9:
                    type = "ethernet";
                    break;
            }
        }
        return f.c.a.k_2.i(
                new InterfaceInfo("network interface", type,
                        "", enabled));
    }
}
