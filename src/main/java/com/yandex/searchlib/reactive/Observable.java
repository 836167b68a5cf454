/*
 * Runs a Callable on one executor and delivers its value or exception to a Subscriber on another.
 * subscribe wraps the subscriber in a SubscriptionAction and hands that to subscribeExecutor. It
 * returns a SimpleSubscription that shares the action's lock and subscriber field. Both executors
 * default to running inline, so by default subscribe calls the callable and the subscriber before
 * it returns. mainThreadExecutor posts to the Android main looper, and workerExecutor uses one
 * shared background thread.
 */
package com.yandex.searchlib.reactive;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Simplified analogue of RxObservable from RxJava.
 */
public class Observable<T> {
    /**
     * These are public and mutable. Callers assign them before subscribe, and the action reads
     * them only when it runs.
     */
    public Executor subscribeExecutor = ImmediateExecutor.instance;
    public Executor resultExecutor = ImmediateExecutor.instance;
    final Callable<T> callable;

    private Observable(Callable<T> callable) {
        this.callable = callable;
    }

    public static Executor mainThreadExecutor() {
        return MainThreadExecutor.instance;
    }

    public static Executor workerExecutor() {
        return WorkerExecutor.instance;
    }

    public static <T> Observable<T> create(Callable<T> callable) {
        return new Observable<>(callable);
    }

    public final Subscription subscribe(Subscriber<T> subscriber) {
        final SubscriptionAction<T> action = new SubscriptionAction<>(this, subscriber);
        SimpleSubscription subscription = new SimpleSubscription(action);
        // With the inline default, the callable and the delivery both finish inside this call,
        // before the subscription is returned.
        subscribeExecutor.execute(action);
        return subscription;
    }

    static class ImmediateExecutor implements Executor {

        static final ImmediateExecutor instance = new ImmediateExecutor();

        private ImmediateExecutor() {}

        @Override
        public void execute(Runnable runnable) {
            runnable.run();
        }
    }

    static class MainThreadExecutor implements Executor {
        static final MainThreadExecutor instance = new MainThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {}

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }

    static class WorkerExecutor implements Executor {
        static final WorkerExecutor instance = new WorkerExecutor();
        /**
         * A single thread, so tasks from every Observable that uses workerExecutor run one at a
         * time in submission order.
         */
        private final Executor executor = Executors.newSingleThreadExecutor();

        private WorkerExecutor() {}

        @Override
        public void execute(Runnable runnable) {
            executor.execute(runnable);
        }
    }

    static final class SubscriptionAction<T> implements Runnable {
        final Observable<T> observable;
        final Object lock = new Object();
        volatile Subscriber<T> subscriber;

        public SubscriptionAction(final Observable<T> observable, final Subscriber<T> subscriber) {
            this.observable = observable;
            this.subscriber = subscriber;
        }

        @Override
        public final void run() {
            try {
                // The callable is skipped entirely if unsubscribe already ran before this action
                // started.
                if (subscriber == null) {
                    return;
                }
                final T result = observable.callable.call();

                observable.resultExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (subscriber != null) {
                            // The field is checked again under the lock because unsubscribe clears
                            // it while holding the same lock. After unsubscribe returns, no new
                            // onNext or onError call can begin.
                            synchronized (lock) {
                                if (subscriber != null) {
                                    subscriber.onNext(result);
                                }
                            }
                        }
                    }
                });
            } catch (final Exception e) {
                // Any Exception from the callable lands here and is passed to onError on the
                // result executor. With the inline result executor, an exception thrown by onNext
                // itself also lands here.
                observable.resultExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (subscriber != null) {
                            synchronized (lock) {
                                if (subscriber != null) {
                                    subscriber.onError(e);
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
