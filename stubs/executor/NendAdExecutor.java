// Stand-in for the nend SDK's request executor (renamed package executor): runs ad requests on a
// thread pool and hands the results to callbacks on the main thread.
package executor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.api2.ApiResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class NendAdExecutor {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static NendAdExecutor instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized NendAdExecutor getInstance() {
        if (instance == null) {
            instance = new NendAdExecutor();
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public <T> Future<T> submit(Callable<T> task) {
        return EXECUTOR.submit(task);
    }

    /** Runs the task; its result, or its exception, goes to the callback on the main thread. */
    public <T> Future<T> execute(final Callable<T> task, final ResultCallback callback) {
        return EXECUTOR.submit(new Callable<T>() {
            @Override
            public T call() {
                T result = null;
                Exception error = null;
                try {
                    result = task.call();
                } catch (Exception e) {
                    error = e;
                }
                final T value = result;
                final Exception failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(value, failure);
                    }
                });
                return value;
            }
        });
    }

    public interface ResultCallback {
        void onResult(Object result, Exception error);
    }

    /** A request whose body bytes are parsed into its result. */
    public interface DownloadRequest {
        String getRequestUrl();

        Object parseResponse(byte[] data);
    }

    /** A request whose whole answer (code and body) is parsed into its result. */
    public interface ResponseParser<V> {
        String getRequestUrl();

        V parseEntity(byte[] entity);

        V parseResponse(ApiResponse response);
    }

    /** Finds the advertising id; no advertising-id service runs here, so there is none (""). */
    public static class AsyncRequest implements Callable<String> {
        public final Context context;

        public AsyncRequest(Context context) {
            this.context = context;
        }

        @Override
        public String call() {
            return "";
        }
    }

    /** Sends the request and parses the answer with its parser. */
    public static class HttpRequest<V> implements Callable<V> {
        public final ResponseParser<V> parser;
        public final Object body;
        public final String method;

        public HttpRequest(ResponseParser<V> parser, Object body, String method) {
            this.parser = parser;
            this.body = body;
            this.method = method;
        }

        @Override
        public V call() throws Exception {
            return parser.parseResponse(send(parser.getRequestUrl(), body, method));
        }
    }

    /** Sends the request; a 200 body is parsed, any other answer (no fill, error) parses as null. */
    public static class DownloadTask<T> implements Callable<T> {
        public final DownloadRequest request;
        public final Object body;
        public final String method;

        public DownloadTask(DownloadRequest request, Object body, String method) {
            this.request = request;
            this.body = body;
            this.method = method;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T call() throws Exception {
            ApiResponse response = send(request.getRequestUrl(), body, method);
            return (T) request.parseResponse(response.getCode() == HttpURLConnection.HTTP_OK ? response.getBody() : null);
        }
    }

    public static ApiResponse send(String url, Object body, String method) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream output = connection.getOutputStream()) {
                    output.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream input = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] data = null;
            if (input != null) {
                try (InputStream in = input) {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }
                    data = output.toByteArray();
                }
            }
            return new ApiResponse(code, data);
        } finally {
            connection.disconnect();
        }
    }
}
