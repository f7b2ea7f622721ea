/*
 * Runs one OkHttp request synchronously when called, pairing a record of the request (its full URL
 * and query parameters) with the response body text and HTTP status code.
 */
package app.vpn.core;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import unified.vpn.sdk.ApiRequest;

/**
 * One HTTP request, run to its answer.
 */
public final class ApiCall implements Callable<ApiCall.Result> {
    public final OkHttpClient client;
    public final Request request;

    public ApiCall(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public Result call() throws IOException {
        // The try-with-resources closes the response, so the body is read into a string before the
        // block ends.
        try (Response response = client.newCall(request).execute()) {
            Map<String, String> params = new HashMap<>();
            // A name repeated in the query keeps only its first value, e.g. "?a=1&a=2" records
            // a=1.
            for (String name : request.url().queryParameterNames()) {
                params.put(name, request.url().queryParameter(name));
            }
            return new Result(new ApiRequest(request.url().toString(), params), new CallbackData(response.body().string(), response.code()));
        }
    }

    public static class Result {
        public final ApiRequest request;
        public final CallbackData data;

        public Result(ApiRequest request, CallbackData data) {
            this.request = request;
            this.data = data;
        }
    }
}
