// Stand-in for the nend SDK's request executor under its banner names (renamed package network):
// the same executor, with its request and callback names.
package network;

import java.util.concurrent.Future;

public class RequestExecutor extends executor.NendAdExecutor {

    private static RequestExecutor instance;

    public static synchronized RequestExecutor getInstance() {
        if (instance == null) {
            instance = new RequestExecutor();
        }
        return instance;
    }

    public <T> Future<T> submit(HttpRequest<T> request, final ResultCallback callback) {
        return execute(request, new executor.NendAdExecutor.ResultCallback() {
            @Override
            public void onResult(Object result, Exception error) {
                callback.onLoaded(result, error);
            }
        });
    }

    public interface RequestParser extends DownloadRequest {
    }

    public interface ResultCallback {
        void onLoaded(Object result, Exception error);
    }

    public static class HttpRequest<T> extends DownloadTask<T> {
        public HttpRequest(RequestParser parser, Object body, String method) {
            super(parser, body, method);
        }
    }
}
