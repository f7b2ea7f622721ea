/*
 * Hands MediaFeedResponse items, errors and completion from the stories-tray request to the
 * caller's DisposableObserver without changing them. getReelsTray subscribes it, so the callbacks
 * run on the main thread. The Disposable from onSubscribe is dropped, so cancelling is not
 * possible through this wrapper.
 */
package app.api;

import app.media.model.response.MediaFeedResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import rx.core.observers.DisposableObserver;

public class StoryObserver implements Observer {

    public final DisposableObserver observer;

    public StoryObserver(ActivityHolder activity, DisposableObserver observer) {
        super();
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object obj) {
        // A value of another type throws ClassCastException before reaching the wrapped observer.
        MediaFeedResponse feed = (MediaFeedResponse) obj;
        observer.onNext(feed);
        return;
    }


    @Override
    public void onError(Throwable th) {
        observer.onError(th);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
