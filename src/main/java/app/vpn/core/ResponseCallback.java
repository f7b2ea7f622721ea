/*
 * Wraps a typed Callback for API responses. The raw body is first parsed as BaseResponse to read
 * its result code. Only for OK or UNLIMITED is the body parsed again as responseType and passed to
 * the delegate. Other codes and any parse error become SdkIOException subclasses sent through
 * onFailure, which logs each one before delegating.
 */
package app.vpn.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unified.vpn.sdk.ApiRequest;
import unified.vpn.sdk.BaseResponse;

import com.google.gson.internal.Primitives;

public class ResponseCallback<T> implements Callback {
    public static final Logger LOG = new Logger("NetworkCallback");
    public static final Set<String> SUCCESS_CODES = new HashSet<>(Arrays.asList(new String[]{"OK", "UNLIMITED"}));
    public final EventSink api;
    public final Callback<T> delegate;
    public final Class<T> responseType;

    public ResponseCallback(EventSink api, Class<T> responseType, Callback<T> delegate) {
        this.api = api;
        this.delegate = delegate;
        this.responseType = responseType;
    }

    @Override
    public void onFailure(SdkIOException sdkIOException) {
        LOG.error(sdkIOException, "");
        this.delegate.onFailure(sdkIOException);
    }

    @Override
    public void onSuccess(ApiRequest apiRequest, Object obj) {
        CallbackData callbackData = (CallbackData) obj;
        String body = callbackData.body;
        T response;
        try {
            // The api field is cast to JsonEventSink so that its Gson can do both parses; any
            // other EventSink throws ClassCastException, which the catch below reports as
            // PARSE_EXCEPTION.
            BaseResponse baseResponse = (BaseResponse) Primitives.wrap(BaseResponse.class).cast(((JsonEventSink) this.api).gson.fromJson(body, BaseResponse.class));
            if (SUCCESS_CODES.contains(baseResponse.getResult())) {
                // Primitives.wrap lets a primitive responseType such as int.class be cast as its
                // boxed Integer.
                response = (T) Primitives.wrap(this.responseType).cast(((JsonEventSink) this.api).gson.fromJson(body, this.responseType));
            } else {
                int httpCode = callbackData.httpCode;
                int defaultCode = SdkIOException.DEFAULT_CODE;
                String result = baseResponse.getResult();
                // Both UNAUTHORIZED and NOT_AUTHORIZED become UnauthorizedException with the fixed
                // code NOT_AUTHORIZED. Any other result, including null, becomes ResponseException
                // with the HTTP code, the result and the error text.
                onFailure(!"UNAUTHORIZED".equals(result) && !"NOT_AUTHORIZED".equals(result)
                        ? new ResponseException(apiRequest, httpCode, baseResponse.getResult(), baseResponse.getError()) : new UnauthorizedException(apiRequest, "NOT_AUTHORIZED", ""));
                return;
            }
        } catch (Exception e) {
            // Any exception while parsing ends up here and is
            // reported as PARSE_EXCEPTION with code 0.
            LOG.error(e, "");
            int defaultCode = SdkIOException.DEFAULT_CODE;
            onFailure(new ResponseException(apiRequest, 0, "PARSE_EXCEPTION", "Unable to parse: " + body));
            return;
        }
        // Reached only after a successful typed parse; because this call sits outside the try, the
        // delegate's own exceptions propagate instead of being reported as parse failures.
        this.delegate.onSuccess(apiRequest, response);
    }
}
