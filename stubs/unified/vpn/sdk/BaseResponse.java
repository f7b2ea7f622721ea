// Stand-in for the VPN SDK's partner API reply envelope: its result code and error.
package unified.vpn.sdk;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("result")
    private String result;
    @SerializedName("error")
    private String error;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
