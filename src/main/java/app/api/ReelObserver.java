package app.api;

import app.media.model.VideoList;
import v.a.f_2;
import v.a.j.b;
import rx.core.observers.a;

/**
 * Relays results, errors and completion to the wrapped observer. It keeps neither the disposable
 * nor the activity argument.
 */
public class ReelObserver implements f_2 {

    public final a observer;

    public ReelObserver(ActivityHolder activity, a observer) {
        super();
        this.observer = observer;
    }

    @Override
    public void b(b disposable) {

    }

    @Override
    public void d(Object obj) {
        // Expects a VideoList. Any other type throws ClassCastException.
        VideoList videoList = (VideoList) obj;
        observer.d(videoList);
        return;
    }


    @Override
    public void c(Throwable th) {
        observer.c(th);
    }

    @Override
    public void n() {
        observer.n();
    }
}
