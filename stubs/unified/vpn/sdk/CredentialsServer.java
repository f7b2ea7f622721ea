// Stand-in for the VPN SDK's VPN server of partner credentials.
package unified.vpn.sdk;

import com.google.gson.annotations.SerializedName;

public class CredentialsServer {
    @SerializedName("address")
    private String address;
    @SerializedName("country")
    private String country;

    public String b() {
        return address;
    }

    public String getRegion() {
        return country;
    }
}
