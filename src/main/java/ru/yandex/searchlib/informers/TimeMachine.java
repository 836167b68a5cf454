/*
 * Abstracts the clock by which informer ages and update schedules are measured; DummyTimeMachine
 * reads the system clock.
 */
package ru.yandex.searchlib.informers;

/**
 * The clock by which informer data ages.
 */
public interface TimeMachine {

    long currentTimeMillis();

    /**
     * The real clock.
     */
    class DummyTimeMachine implements TimeMachine {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
