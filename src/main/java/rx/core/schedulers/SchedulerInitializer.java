/*
 * Registers RxJava's default new-thread, single, IO and computation schedulers with RxJavaPlugins
 * when this class is first initialized. Each scheduler comes from a Callable that reads a lazily
 * created holder instance.
 */
package rx.core.schedulers;

import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import task.scheduler.TrampolineScheduler;

public final class SchedulerInitializer {

    public static final Scheduler computation;

    static {
        // Each init call runs its Callable, so the NewThreadScheduler, SingleScheduler,
        // IoScheduler and ComputationScheduler are created here in this order, for the new-thread,
        // single, IO and computation slots respectively.
        RxJavaPlugins.initNewThreadScheduler(new SingleCallable());
        RxJavaPlugins.initSingleScheduler(new ComputationCallable());
        // computation holds whatever initIoScheduler returns, which is the IoScheduler from
        // IoHolder.
        computation = RxJavaPlugins.initIoScheduler(new NewThreadCallable());

        // Reading TrampolineScheduler.INSTANCE makes that class initialize and create its
        // singleton.
        TrampolineScheduler trampolineScheduler = TrampolineScheduler.INSTANCE;
        TrampolineScheduler trampolineScheduler1 = TrampolineScheduler.INSTANCE;
        RxJavaPlugins.initComputationScheduler(new IoCallable());
    }

    /**
     * Each holder's DEFAULT is built when the holder class is first initialized, which happens on
     * the first call() that reads it.
     */
    public static final class SingleHolder {
        public static final Scheduler DEFAULT = new NewThreadScheduler();
    }

    public static final class ComputationHolder {
        public static final Scheduler DEFAULT = new ComputationScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler DEFAULT = new IoScheduler();
    }

    public static final class NewThreadHolder {
        public static final Scheduler DEFAULT = new SingleScheduler();
    }

    public static final class SingleCallable implements Callable<Scheduler> {
        @Override public Scheduler call() throws Exception {
            return SingleHolder.DEFAULT;
        }
    }

    /**
     * The callable names do not match the holders they return: this one yields
     * NewThreadHolder.DEFAULT, a SingleScheduler.
     */
    public static final class ComputationCallable implements Callable<Scheduler> {
        @Override public Scheduler call() throws Exception {
            return NewThreadHolder.DEFAULT;
        }
    }

    public static final class NewThreadCallable implements Callable<Scheduler> {
        @Override public Scheduler call() throws Exception {
            return IoHolder.DEFAULT;
        }
    }

    public static final class IoCallable implements Callable<Scheduler> {
        @Override public Scheduler call() throws Exception {
            return ComputationHolder.DEFAULT;
        }
    }

}
