package app.api;

import android.util.Log;

import f.f.e.j_2;

import h0.a0_2;
import h0.b0_2;
import h0.e0_2;
import h0.f0_2;
import h0.g0_2;
import h0.k0_2;
import h0.l0_2;
import h0.y_2;
import h0.z_2;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import n0.k_2;
import n0.n_2;
import n0.o_2;

import org.json.JSONObject;

/**
 * Builds the HTTP client with a response-logging interceptor, and on first construction fills the
 * static retrofit field.
 */
public class ApiClient {


    public static o_2 retrofit;

    public static final ApiClient instance = new ApiClient();

    public ApiClient() {
        e0_2.a builder = new e0_2.a();
        // Every timeout set on the builder is two minutes.
        builder.d(2, TimeUnit.MINUTES);
        builder.b(2, TimeUnit.MINUTES);
        builder.y = h0.p0.c_2.b("timeout", 2, TimeUnit.MINUTES);

        b0_2 interceptor = new b0_2() {
            @Override
            public final k0_2 a(b0_2.a chain) {
                k0_2 proceed = null;
                try {
                    // The request is passed on unchanged.
                    g0_2 request = ((h0.p0.h.g_2) chain).f_4;
                    proceed = ((h0.p0.h.g_2) chain).b(request);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Only code 200 responses are logged and rebuilt. Any other code is returned as
                // received.
                if (proceed.e == 200) {
                    try {
                        // A body that is not a JSON object throws here and lands in the catch
                        // below.
                        JSONObject jObjError = new JSONObject(proceed.h.g());
                        String jString = jObjError.toString();
                        // log the body in chunks of 4050 characters
                        int chunkCount = jString.length() / 4050;     // integer division
                        // Logcat cuts long messages, hence the chunks. For 9000 chars, chunkCount
                        // is 2, giving 0-4050, 4050-8100 and 8100-9000. A length of exactly 8100
                        // logs an empty last chunk.
                        for (int i = 0; i <= chunkCount; i++) {
                            int max = 4050 * (i + 1);
                            if (max >= jString.length()) {
                                Log.d("Response::", jString.substring(4050 * i));
                            } else {
                                Log.d("Response::", jString.substring(4050 * i, max));
                            }
                        }

                        // rebuild the response, as its body has already been read
                        g0_2 request = proceed.b;
                        f0_2 protocol = proceed.c;
                        int code = proceed.e;
                        String message = proceed.d;
                        y_2 handshake = proceed.f_4;
                        z_2.a headers = proceed.g.h();
                        k0_2 networkResponse = proceed.i;
                        k0_2 cacheResponse = proceed.j;
                        k0_2 priorResponse = proceed.k;
                        long sentRequestAtMillis = proceed.l;
                        long receivedResponseAtMillis = proceed.m;
                        h0.p0.g.c_2 exchange = proceed.n;
                        // The body has been read once already, so a new one is made from the
                        // re-serialized JSON with the original media type. Formatting may differ
                        // from the bytes received.
                        l0_2 body = l0_2.c(proceed.h.b(), jString);
                        // These checks match the response constructor's preconditions. A failure
                        // throws into the catch, and the original response is then returned.
                        boolean validCode = code >= 0;
                        if (!validCode) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("code < 0: ");
                            sb.append(code);
                            throw new IllegalStateException(sb.toString().toString());
                        } else if (request == null) {
                            throw new IllegalStateException("request == null".toString());
                        } else if (protocol == null) {
                            throw new IllegalStateException("protocol == null".toString());
                        } else if (message != null) {
                            z_2 headers2 = headers.d();

                            // Everything except the body is copied from the original response.
                            return new k0_2(request, protocol, message, code, handshake, headers2, body, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
                        } else {
                            throw new IllegalStateException("message == null".toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return proceed;
            }
        };

        builder.c.add(interceptor);
        e0_2 client = new e0_2(builder);

        // Only the first construction builds retrofit. Later instances keep the static value,
        // along with the client built then.
        if (retrofit == null) {
            k_2 platform = k_2.a;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            // A base URL must end in "/". This is checked below as an empty last path segment.
            a0_2 baseUrl = a0_2.g("https://www.instagram.com/");
            if (baseUrl == null) {
                throw new IllegalArgumentException("Illegal URL: https://www.instagram.com/");
            }
            List<String> segments = baseUrl.g;
            if (!"".equals(segments.get(segments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            j_2 gson = new j_2();
            converterFactories.add(new n0.s.a.a(gson));
            callAdapterFactories.add(new n0.r.a.g_2(null, false));
            Executor executor = platform.b();
            // The added factory comes first and the platform default for the executor last.
            ArrayList adapters = new ArrayList<>(callAdapterFactories);
            adapters.add(platform.a(executor));
            // The built-in converter goes first, then the added factories. That is why the
            // capacity is size + 1.
            ArrayList converters = new ArrayList<>(converterFactories.size() + 1);
            converters.add(new n0.a());
            converters.addAll(converterFactories);
            retrofit = new o_2(client, baseUrl, Collections.unmodifiableList(converters),
                    Collections.unmodifiableList(adapters), executor, false);
        }

    }

    /**
     * Returns a proxy over the shared retrofit. Constructing an instance has set the field, so it
     * is not null here.
     */
    public ApiService createService() {
        o_2 retrofit = ApiClient.retrofit;
        // ApiService passes both checks as declared. They fail only if its declaration changes.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (ApiService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // When retrofit.g is set, each method the platform does not flag is passed to retrofit.b
        // before any call is made.
        if (retrofit.g) {
            k_2 platform = k_2.a;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!platform.d(method)) {
                    retrofit.b(method);
                }
            }
        }
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                new n_2(retrofit, ApiService.class));
    }
}
