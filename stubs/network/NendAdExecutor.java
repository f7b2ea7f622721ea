// Stand-in for the nend SDK's request executor under its second name (renamed package network):
// the same executor, with its request-task names.
package network;

public class NendAdExecutor extends executor.NendAdExecutor {

    private static NendAdExecutor instance;

    public static synchronized NendAdExecutor getInstance() {
        if (instance == null) {
            instance = new NendAdExecutor();
        }
        return instance;
    }

    public interface ResponseHandler extends DownloadRequest {
    }

    public static class RequestTask<T> extends DownloadTask<T> {
        public RequestTask(ResponseHandler handler, Object body, String method) {
            super(handler, body, method);
        }
    }
}
