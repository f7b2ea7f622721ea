// Stand-in for the VPN SDK's credentials from the partner API.
package unified.vpn.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class PartnerApiCredentials {
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("servers")
    private List<CredentialsServer> servers;
    @SerializedName("hash")
    private String hash;
    @SerializedName("auth_string")
    private String authString;
    @SerializedName("ca")
    private String ca;
    @SerializedName("expire_time")
    private long expireTime;

    public String getUsername() {
        return username;
    }

    public String j() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String g() {
        return password;
    }

    public List<CredentialsServer> getServers() {
        return servers == null ? Collections.emptyList() : servers;
    }

    public List<CredentialsServer> h() {
        return getServers();
    }

    public String getHash() {
        return hash;
    }

    public String getAuthString() {
        return authString;
    }

    public String f() {
        return ca;
    }

    public long d() {
        return expireTime;
    }
}
