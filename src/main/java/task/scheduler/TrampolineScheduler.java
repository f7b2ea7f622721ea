/*
 * Runs work on the calling thread instead of a pool. Direct scheduling runs a task at once, or
 * after blocking the caller for the delay. A worker instead queues tasks ordered by due time and
 * then by enqueue sequence; the first caller of enqueue drains the queue, while calls made from
 * inside running tasks only add to it. Delayed worker tasks are wrapped in SleepingRunnable, which
 * holds the draining thread until the task is due.
 */
package task.scheduler;

import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class TrampolineScheduler extends Scheduler {

    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the calling thread for the whole delay. If interrupted, the interrupt flag is
            // restored, the error goes to RxJavaPlugins and run is not executed.
            unit.sleep(delay);
            Objects.requireNonNull(run, "run is null").run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    public static final class TrampolineWorker extends Worker implements Disposable {

        /**
         * Ordered by TimedRunnable.compareTo. counter gives each task a rising sequence number, so
         * tasks with equal due times run in enqueue order.
         */
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();
        /**
         * Counts enqueue calls that the drain loop has not yet accounted for; the call that moves
         * it from 0 becomes the drainer.
         */
        public final AtomicInteger wip = new AtomicInteger();
        public final AtomicInteger counter = new AtomicInteger();

        public volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // The due time is fixed here, e.g. now at 1000 ms plus a 250 ms delay gives 1250. That
            // value is used both for queue order and for SleepingRunnable's wait.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        public Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());
            queue.add(timedRunnable);

            // only the first caller drains the queue; nested calls just enqueue
            if (wip.getAndIncrement() == 0) {
                int missed = 1;

                for (;;) {

                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        // Polls until the queue is empty, then subtracts the enqueues seen so far.
                        // If more arrived meanwhile, wip stays positive and the loop keeps going,
                        // so a task added by a running task is run by this same loop.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!polled.disposed) {
                        polled.runnable.run();
                    }
                }
            }

            // Reached only by a call that did not drain, so its task is still queued and can be
            // cancelled. A draining call returns EmptyDisposable because its own task has already
            // run or been dropped.
            return Disposables.fromRunnable(new DisposeTask(timedRunnable));
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public final class DisposeTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                // The flag also stops a task that the drain loop polled before remove ran, since
                // the loop checks disposed after polling.
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    public static final class TimedRunnable implements Comparable {

        public final long execTime;
        public final Runnable runnable;
        public final int count;

        public volatile boolean disposed;

        public TimedRunnable(Runnable runnable, Long execTime, int count) {
            this.runnable = runnable;
            this.execTime = execTime;
            this.count = count;
        }

        @Override
        public int compareTo(Object o) {
            TimedRunnable that = (TimedRunnable) o;

            // E.g. two tasks both due at 1250 with counts 3 and 4 run in the order 3, then 4.
            int result = Long.compare(execTime, that.execTime);

            if (result == 0) {
                return Integer.compare(this.count, that.count);
            }

            return result;
        }
    }

    public static final class SleepingRunnable implements Runnable {

        public final Runnable delegate;
        public final TrampolineWorker worker;
        public final long execTime;

        public SleepingRunnable(Runnable delegate, TrampolineWorker worker, long execTime) {
            this.delegate = delegate;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Disposal is checked both before and after the sleep, so a worker disposed while this
            // task waits does not run the delegate.
            if (worker.disposed) {
                return;
            }

            // Sleeps only for the remaining time; a task that is already due, with zero or
            // negative remaining time, runs immediately.
            long sleepTime = execTime - worker.now(TimeUnit.MILLISECONDS);

            if (sleepTime > 0) {
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    RxJavaPlugins.onError(ex);
                    return;
                }
            }

            if (!worker.disposed) {
                delegate.run();
            }
        }
    }
}
