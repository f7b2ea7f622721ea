package app.vpn.core;

import com.google.gson.annotations.SerializedName;

import unified.vpn.sdk.BaseResponse;

/**
 * The partner API answer to a login.
 */
public class TokenResponse extends BaseResponse {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
