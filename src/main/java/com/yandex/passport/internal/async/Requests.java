/*
 * Builds chains of callables lazily: map, onSuccess and fallbackTo each wrap the previous callable
 * in a new one, and nothing runs until subscribe. subscribe submits the whole chain as one task to
 * a shared cached thread pool. It then hands the outcome to deliver, which posts to the main
 * looper when mainThread was applied and otherwise runs on the worker. The returned Canceller sets
 * a flag shared with deliver and interrupts the task, so a result arriving after cancel is
 * dropped.
 */
package com.yandex.passport.internal.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * A request that runs its callable on the passport's background threads when it is subscribed to,
 * and hands the result (or the failure) to its consumers, on the main thread after mainThread().
 * The steps chained with map, onSuccess and fallbackTo run on the background thread, in order.
 */
public final class Requests<T> {

    /**
     * Shared by all requests; a cached pool adds a thread for each concurrent subscribe and reuses
     * idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so posted deliveries run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Callable<T> callable;
    /**
     * Copied into every derived request, so mainThread may be applied anywhere in the chain and
     * still holds at subscribe.
     */
    private final boolean onMainThread;

    private Requests(Callable<T> callable, boolean onMainThread) {
        this.callable = callable;
        this.onMainThread = onMainThread;
    }

    public static <T> Requests<T> fromCallable(Callable<T> callable) {
        return new Requests<>(callable, false);
    }

    /**
     * Starts the runnable in the background at once.
     */
    public static Canceller fromRunnable(final Runnable runnable) {
        // Subscribed with no consumers, so the runnable starts at once and any exception it throws
        // is dropped.
        return fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                runnable.run();
                return null;
            }
        }).subscribe(null, null);
    }

    public <R> Requests<R> map(final Function4<? super T, R> function) {
        return new Requests<>(new Callable<R>() {
            @Override
            public R call() throws Exception {
                // The inner callable runs first, and its exception skips the function; e.g. a
                // callable giving 2 mapped by x+1 yields 3.
                return function.apply(callable.call());
            }
        }, onMainThread);
    }

    /**
     * Continues with the request that the function makes of this one's result.
     */
    public <R> Requests<R> fallbackTo(final Function4<? super T, Requests<R>> function) {
        return new Requests<>(new Callable<R>() {
            @Override
            public R call() throws Exception {
                // Calls the returned request's callable directly on the same thread, so that
                // request's own mainThread setting is ignored.
                return function.apply(callable.call()).callable.call();
            }
        }, onMainThread);
    }

    /**
     * Hands the result to the consumer on the background thread, before the subscribers get it.
     */
    public Requests<T> onSuccess(final Consumer<? super T> consumer) {
        return new Requests<>(new Callable<T>() {
            @Override
            public T call() throws Exception {
                T result = callable.call();
                // An exception from the consumer fails the whole chain and reaches onError instead
                // of onSuccess.
                consumer.accept(result);
                return result;
            }
        }, onMainThread);
    }

    /**
     * The subscribers get the result on the main thread.
     */
    public Requests<T> mainThread() {
        // Only the flag changes; the same callable is reused.
        return new Requests<>(callable, true);
    }

    public Canceller subscribe(Consumer<? super T> onSuccess) {
        return subscribe(onSuccess, null);
    }

    public Canceller subscribe(final Consumer<? super T> onSuccess, final Consumer<Throwable> onError) {
        // A one-element array so the anonymous classes can share and change the flag; it also
        // serves as the lock.
        final boolean[] cancelled = {false};
        final Future<?> future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                T result;
                try {
                    result = callable.call();
                } catch (final Throwable e) {
                    deliver(cancelled, new Runnable() {
                        @Override
                        public void run() {
                            if (onError != null) {
                                onError.accept(e);
                            }
                        }
                    });
                    // Returning here keeps a failed call from also delivering a success.
                    return;
                }
                final T value = result;
                deliver(cancelled, new Runnable() {
                    @Override
                    public void run() {
                        if (onSuccess != null) {
                            onSuccess.accept(value);
                        }
                    }
                });
            }
        });
        return new Canceller() {
            @Override
            public void cancel() {
                // The flag is set before the interrupt, so any delivery checking it afterwards
                // sees true.
                synchronized (cancelled) {
                    cancelled[0] = true;
                }
                // true interrupts the worker if the task is running; a task not yet started never
                // runs.
                future.cancel(true);
            }
        };
    }

    private void deliver(final boolean[] cancelled, final Runnable delivery) {
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                // Checked at delivery time, so on the main thread a cancel between the post and
                // the run still drops the result.
                synchronized (cancelled) {
                    if (cancelled[0]) {
                        return;
                    }
                }
                // Runs after the lock is released, so the consumer never runs while holding it.
                delivery.run();
            }
        };
        if (onMainThread) {
            MAIN.post(guarded);
        } else {
            // Without mainThread, the consumers run on the pool thread that did the work.
            guarded.run();
        }
    }
}
