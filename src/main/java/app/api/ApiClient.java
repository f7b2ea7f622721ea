/*
 * Builds an OkHttpClient with two-minute read, connect and whole-call timeouts and adds an
 * interceptor that logs successful JSON bodies. It wraps that client in a Retrofit instance with a
 * Gson converter and an RxJava2 call adapter. The static retrofit field is set only by the first
 * constructor run; the client built by any later construction is not attached to it. createService
 * turns ApiService into a working implementation bound to that shared Retrofit.
 */
package app.api;

import android.util.Log;

import app.settings.HostSetting;
import com.google.gson.Gson;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONObject;

public class ApiClient {


    /**
     * Shared by every ApiClient object and filled by the first constructor run; the static
     * instance field below triggers that run when the class loads.
     */
    public static Retrofit retrofit;

    /**
     * Initialized when the class loads, which runs the constructor and fills retrofit before
     * createService can be reached through it.
     */
    public static final ApiClient instance = new ApiClient();

    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(2, TimeUnit.MINUTES);
        builder.connectTimeout(2, TimeUnit.MINUTES);
        // callTimeout limits the whole call, including redirects and reading the body, separately
        // from the per-read and connect limits.
        builder.callTimeout(2, TimeUnit.MINUTES);

        Interceptor interceptor = new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Response proceed = null;
                try {
                    Request request = chain.request();
                    // An IOException is printed and rethrown, so the failure still reaches the
                    // Observable and then onError.
                    proceed = chain.proceed(request);
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }

                // Only status 200 responses are logged and rebuilt; every other code falls through
                // to the final return untouched.
                if (proceed.code() == 200) {
                    try {
                        // peekBody reads up to Long.MAX_VALUE bytes without consuming the real
                        // body, so the whole body is buffered in memory. A body that is not a JSON
                        // object throws JSONException, and the catch below then lets the original
                        // response through.
                        JSONObject jObjError = new JSONObject(proceed.peekBody(Long.MAX_VALUE).string());
                        String jString = jObjError.toString();
                        // log the body in chunks of 4050 characters
                        int chunkCount = jString.length() / 4050;     // integer division
                        // With 9000 characters, chunkCount is 2, and the passes log 0 to 4050,
                        // 4050 to 8100 and 8100 to the end. At an exact multiple such as 8100, the
                        // last pass has max 12150 and logs substring(8100), an empty string.
                        for (int i = 0; i <= chunkCount; i++) {
                            int max = 4050 * (i + 1);
                            if (max >= jString.length()) {
                                Log.d("Response::", jString.substring(4050 * i));
                            } else {
                                Log.d("Response::", jString.substring(4050 * i, max));
                            }
                        }

                        // rebuild the response with the logged copy of the body
                        Request request = proceed.request();
                        // Every field except the body is copied, so the rebuilt response keeps the
                        // same request, handshake, headers, timing and linked network, cache and
                        // prior responses.
                        Protocol protocol = proceed.protocol();
                        int code = proceed.code();
                        String message = proceed.message();
                        Handshake handshake = proceed.handshake();
                        Headers.Builder headers = proceed.headers().newBuilder();
                        Response networkResponse = proceed.networkResponse();
                        Response cacheResponse = proceed.cacheResponse();
                        Response priorResponse = proceed.priorResponse();
                        long sentRequestAtMillis = proceed.sentRequestAtMillis();
                        long receivedResponseAtMillis = proceed.receivedResponseAtMillis();
                        okhttp3.internal.connection.Exchange exchange = proceed.exchange();
                        // A new body is made from the re-serialized JSON with the original media
                        // type. Formatting may differ from the bytes received.
                        ResponseBody body = ResponseBody.create(proceed.body().contentType(), jString);
                        // Each failing check throws IllegalStateException, which the catch below
                        // swallows, and the unmodified response is returned instead.
                        boolean validCode = code >= 0;
                        if (!validCode) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("code < 0: ");
                            sb.append(code);
                            throw new IllegalStateException(sb.toString());
                        } else if (request == null) {
                            throw new IllegalStateException("request == null");
                        } else if (protocol == null) {
                            throw new IllegalStateException("protocol == null");
                        } else if (message != null) {
                            Headers headers2 = headers.build();

                            return new Response(request, protocol, message, code, handshake, headers2, body, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
                        } else {
                            throw new IllegalStateException("message == null");
                        }
                    } catch (Exception e) {
                        // Any failure while logging or rebuilding is only printed, so this step
                        // never turns a successful call into an error.
                        e.printStackTrace();
                    }
                }

                return proceed;
            }
        };

        builder.interceptors().add(interceptor);
        OkHttpClient client = builder.build();

        // Only the first constructor run sets the shared Retrofit.
        if (retrofit == null) {
            // A base URL must end in "/"; the builder checks it.
            retrofit = new Retrofit.Builder().client(client).baseUrl(HostSetting.url("https://www.instagram.com/"))
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        }

    }

    /**
     * Each call builds a new proxy object from the shared Retrofit, and ActivityHolder calls this
     * once per request.
     */
    public ApiService createService() {
        // Retrofit checks that ApiService is an interface that extends no other.
        return ApiClient.retrofit.create(ApiService.class);
    }
}
