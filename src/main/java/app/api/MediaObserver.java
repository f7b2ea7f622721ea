/*
 * Forwards each RxJava event unchanged to a wrapped DisposableObserver, casting each item to
 * ReelFeedResponse first. getFullDetailInfo subscribes it, so its callbacks arrive on the main
 * thread. onSubscribe does nothing with the Disposable, so the request cannot be cancelled through
 * this object.
 */
package app.api;

import app.media.model.response.ReelFeedResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import rx.core.observers.DisposableObserver;

public class MediaObserver implements Observer {

    public final DisposableObserver observer;

    public MediaObserver(ActivityHolder activity, DisposableObserver observer) {
        super();
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object obj) {
        // An item of any other type throws ClassCastException before anything is forwarded.
        ReelFeedResponse reelFeed = (ReelFeedResponse) obj;
        observer.onNext(reelFeed);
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
