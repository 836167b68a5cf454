/*
 * Emits the Integers from start to end inclusive to each subscriber and honours backpressure.
 * Every subscription gets its own RangeProducer, whose AtomicLong value is the outstanding request
 * count. A Long.MAX_VALUE request on a fresh producer switches to an unbounded loop. Otherwise
 * requests are added up, and the thread that raises the count from zero runs the emission loop
 * until the count drains.
 */
package rx.internal.operators;

import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;

/**
 * Emits a range of sequential Integer values.
 */
public final class OnSubscribeRange implements Observable.OnSubscribe {
    private final int a;
    private final int b;

    @Override
    public void call(Object o) {
        // The raw Object is cast to a Subscriber; any other argument throws ClassCastException.
        a((Subscriber<? super Integer>) o);
    }

    /**
     * Constructs a Range instance that will emit the sequential Integer values
     * from start to end, inclusive.
     * @param start   The start of the range
     * @param end     The end of the range
     */
    public OnSubscribeRange(int start, int end) {
        this.a = start;
        this.b = end;
    }

    public void a(final Subscriber<? super Integer> childSubscriber) {
        childSubscriber.setProducer(new RangeProducer(childSubscriber, a, b));
    }

    static final class RangeProducer extends AtomicLong implements Producer {
        private final Subscriber<? super Integer> a;
        private final int b;
        /**
         * c is the next value to emit. It is held as a long so it can step one past
         * Integer.MAX_VALUE, and the slow path stores the resume point in it.
         */
        private long c;

        RangeProducer(Subscriber<? super Integer> subscriber, int startIndex, int endIndex) {
            this.a = subscriber;
            this.c = startIndex;
            this.b = endIndex;
        }

        @Override
        public void request(long n) {
            if (get() == Long.MAX_VALUE) {
                // already started with fast-path
                return;
            }
            // The compareAndSet from 0 succeeds only when no earlier request is outstanding;
            // otherwise a Long.MAX_VALUE request falls through to the accumulating branch.
            if (n == Long.MAX_VALUE && compareAndSet(0, Long.MAX_VALUE)) {
                // fast-path without backpressure
                a();
            } else if (n > 0) {
                // backpressure is requested
                long c = BackpressureUtils.getAndAddRequest(this, n);
                // A nonzero previous count means another thread is already inside a(long), and it
                // picks up the added request when it re-reads the counter.
                if (c == 0) {
                    // backpressure is requested
                    a(n);
                }
            }
        }

        void a(long requested) {
            final Subscriber<? super Integer> childSubscriber = a;

            // For example, start 1 and end 3 give endOfRange 4, so 1, 2 and 3 are emitted. The sum
            // is computed as a long so that an end of Integer.MAX_VALUE does not wrap to
            // Integer.MIN_VALUE.
            long endOfRange = b + 1L; // allow end to be Integer.MAX_VALUE
            long currentIndex = c;

            long emitted = 0L;

            for (;;) {
                while (emitted != requested && currentIndex != endOfRange) {
                    if (childSubscriber.isUnsubscribed()) {
                        return;
                    }
                    childSubscriber.onNext((int)currentIndex);

                    currentIndex++;

                    emitted++;
                }

                if (childSubscriber.isUnsubscribed()) {
                    return;
                }
                if (currentIndex == endOfRange) {
                    childSubscriber.onCompleted();
                    return;
                }

                // Re-reading the counter catches requests added during emission. If none arrived,
                // the emitted amount is subtracted and the loop exits once the count reaches zero,
                // leaving c as the resume point for the next request.
                requested = get();
                if (requested == emitted) {
                    c = currentIndex;
                    requested = addAndGet(-emitted);
                    if (requested == 0L) {
                        break;
                    }
                    // New requests arrived while emitting, so the loop continues with a fresh
                    // batch counted against the updated total.
                    emitted = 0L;
                }
            }
        }

        void a() {
            final Subscriber<? super Integer> childSubscriber = a;
            long endIndexLocal = b + 1L;
            for (long currentIndex = c; currentIndex != endIndexLocal; currentIndex++) {
                if (childSubscriber.isUnsubscribed()) {
                    return;
                }
                childSubscriber.onNext((int)currentIndex);
            }

            // This final check stops onCompleted from reaching a subscriber that unsubscribed
            // during the last onNext.
            if (childSubscriber.isUnsubscribed()) {
                return;
            }

            childSubscriber.onCompleted();
        }
    }
}
