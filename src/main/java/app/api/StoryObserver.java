package app.api;

import app.media.model.response.MediaFeedResponse;
import v.a.f_2;
import v.a.j.b;
import rx.core.observers.a;

/**
 * Hands every result, error and completion to the wrapped observer. The disposable passed to b and
 * the activity are both dropped.
 */
public class StoryObserver implements f_2 {

    public final a observer;

    public StoryObserver(ActivityHolder activity, a observer) {
        super();
        this.observer = observer;
    }

    @Override
    public void b(b disposable) {

    }

    @Override
    public void d(Object obj) {
        // Values must be MediaFeedResponse, or the cast throws ClassCastException.
        MediaFeedResponse feed = (MediaFeedResponse) obj;
        observer.d(feed);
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
