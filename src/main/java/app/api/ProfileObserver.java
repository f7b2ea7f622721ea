/*
 * Passes profile results from the network Observable to the caller's DisposableObserver, one event
 * at a time and unchanged. getProfileInfo subscribes it, so its onNext, onError and onComplete run
 * on the main thread. The Disposable given to onSubscribe is ignored, so this wrapper cannot stop
 * the request.
 */
package app.api;

import com.google.gson.JsonObject;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import rx.core.observers.DisposableObserver;

public class ProfileObserver implements Observer {

    public final DisposableObserver observer;

    public ProfileObserver(ActivityHolder activity, DisposableObserver observer) {
        super();
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object obj) {
        // Any value other than JsonObject throws ClassCastException here.
        JsonObject profile = (JsonObject) obj;
        observer.onNext(profile);
        return;
    }


    @Override
    public void onError(Throwable exception) {
        // Errors go straight through, so the caller sees network and parse failures as they were
        // raised.
        observer.onError(exception);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
