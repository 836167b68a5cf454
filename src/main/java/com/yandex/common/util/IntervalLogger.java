/*
 * Times stages of work with SystemClock.elapsedRealtime. start() sets the base, and checkpoint()
 * logs a stage only when the gap since the previous checkpoint exceeds maxInterval milliseconds
 * (20 by default). logTotal() logs the time since start.
 */
package com.yandex.common.util;

import android.os.SystemClock;

public class IntervalLogger {

    private final Logger logger;
    private final String name;
    private final long maxInterval;

    private long startTime;
    private long lastTime;

    public IntervalLogger(String name, Logger logger, long maxInterval) {
        this.name = name;
        this.logger = logger;
        this.maxInterval = maxInterval;
    }

    public IntervalLogger(String name, Logger logger) {
        this(name, logger, 20);
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
        lastTime = startTime;
    }

    public void logTotal() {
        long time = SystemClock.elapsedRealtime() - startTime;
        logger.debug("all(%s) %d", name, time);
    }

    public void checkpoint(String stage) {
        long now = SystemClock.elapsedRealtime();
        // A lastTime of 0 means start() was never called, so nothing is logged. After logging, the
        // clock is read again so the time spent logging is not charged to the next stage.
        if (lastTime != 0 && now - lastTime > maxInterval) {
            logger.debug("check %s (%d)", stage, now - lastTime);
            lastTime = SystemClock.elapsedRealtime();
        } else {
            lastTime = now;
        }
    }
}
