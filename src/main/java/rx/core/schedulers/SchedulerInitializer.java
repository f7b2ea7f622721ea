package rx.core.schedulers;

import java.util.concurrent.Callable;

import reactive.plugins.hooks.RxJavaPlugins;

import rx.core.Scheduler;
import task.scheduler.ComputationScheduler;
import task.scheduler.IoScheduler;
import task.scheduler.NewThreadScheduler;
import task.scheduler.SingleThreadScheduler;
import task.scheduler.TrampolineScheduler;

/**
 * The static block runs once, on first use of this class.
 */
public final class SchedulerInitializer {

    public static final Scheduler computation;

    static {
        RxJavaPlugins.initScheduler(new SingleCallable());
        RxJavaPlugins.initScheduler(new ComputationCallable());
        // Holds what initScheduler returns for NewThreadCallable, and that callable yields
        // IoHolder.DEFAULT, an IoScheduler.
        computation = RxJavaPlugins.initScheduler(new NewThreadCallable());

        TrampolineScheduler trampolineScheduler = TrampolineScheduler.INSTANCE;
        TrampolineScheduler trampolineScheduler1 = TrampolineScheduler.INSTANCE;
        RxJavaPlugins.initScheduler(new IoCallable());
    }

    /**
     * Each holder builds its scheduler only when its DEFAULT is first read, which happens when a
     * callable is invoked.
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
        public static final Scheduler DEFAULT = new SingleThreadScheduler();
    }

    public static final class SingleCallable implements Callable<Scheduler> {
        @Override public Scheduler call() throws Exception {
            return SingleHolder.DEFAULT;
        }
    }

    /**
     * The callable names do not match the holders they return: this one yields
     * NewThreadHolder.DEFAULT, a SingleThreadScheduler.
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
