package app.vpn.core;

import unified.vpn.sdk.BaseResponse;

/**
 * A partner API answer with no data beyond its result code.
 */
public class ApiResponse extends BaseResponse {
}
