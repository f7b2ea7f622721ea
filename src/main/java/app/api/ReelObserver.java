/*
 * Relays a VideoList Observable to a wrapped DisposableObserver: each item is cast and passed on,
 * and errors and completion are forwarded as they come. onSubscribe keeps no Disposable, so
 * nothing here can cancel the upstream request.
 */
package app.api;

import app.media.model.VideoList;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import rx.core.observers.DisposableObserver;

public class ReelObserver implements Observer {

    public final DisposableObserver observer;

    public ReelObserver(ActivityHolder activity, DisposableObserver observer) {
        super();
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object obj) {
        // A value that is not a VideoList throws ClassCastException here instead of being
        // forwarded.
        VideoList videoList = (VideoList) obj;
        observer.onNext(videoList);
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
