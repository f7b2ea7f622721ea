package app.api;

import app.media.model.response.ReelFeedResponse;
import v.a.f_2;
import v.a.j.b;
import rx.core.observers.a;

/**
 * Wraps another observer and forwards all events to it. The activity argument and the disposable
 * from b are not stored.
 */
public class MediaObserver implements f_2 {

    public final a observer;

    public MediaObserver(ActivityHolder activity, a observer) {
        super();
        this.observer = observer;
    }

    @Override
    public void b(b disposable) {

    }

    @Override
    public void d(Object obj) {
        // Values must be ReelFeedResponse. A value of another type throws ClassCastException.
        ReelFeedResponse reelFeed = (ReelFeedResponse) obj;
        observer.d(reelFeed);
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
