/*
 * Gson-mapped answer holding used, limit and remaining traffic counts. A field the JSON omits
 * stays zero.
 */
package app.vpn.core;

import com.google.gson.annotations.SerializedName;

import unified.vpn.sdk.BaseResponse;

/**
 * The partner API answer on the user's traffic; an unlimited user has no limit.
 */
public class RemainingTrafficResponse extends BaseResponse {
    @SerializedName("traffic_used")
    private long trafficUsed;
    @SerializedName("traffic_limit")
    private long trafficLimit;
    @SerializedName("traffic_remaining")
    private long trafficRemaining;

    public boolean isUnlimited() {
        // Only the exact result string UNLIMITED counts, so a null or differently cased result
        // gives false.
        return "UNLIMITED".equals(getResult());
    }

    public long getTrafficUsed() {
        return trafficUsed;
    }

    public long getTrafficLimit() {
        return trafficLimit;
    }

    public long getTrafficRemaining() {
        return trafficRemaining;
    }
}
