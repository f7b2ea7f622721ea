package app.api;

import f.f.e.s_2;
import v.a.f_2;
import v.a.j.b;
import rx.core.observers.a;

/**
 * Passes each result, error and completion on to the wrapped observer. The disposable is ignored
 * and the activity is not kept.
 */
public class ProfileObserver implements f_2 {

    public final a observer;

    public ProfileObserver(ActivityHolder activity, a observer) {
        super();
        this.observer = observer;
    }

    @Override
    public void b(b disposable) {

    }

    @Override
    public void d(Object obj) {
        // Any value other than s_2 throws ClassCastException here.
        s_2 profile = (s_2) obj;
        observer.d(profile);
        return;
    }


    @Override
    public void c(Throwable exception) {
        observer.c(exception);
    }

    @Override
    public void n() {
        observer.n();
    }
}
