// Stand-in for the nend SDK's main-thread scheduler (renamed package promise).
package promise;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadScheduler implements Executor {

    private final Handler handler;

    public MainThreadScheduler(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
