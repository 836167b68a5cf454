/*
 * Produces growing retry delays: each getDelay call doubles the previous delay, adds Gaussian
 * jitter of about ten percent (capped at half the delay either way), then clamps the result
 * between the minimum and maximum.
 */
package ru.yandex.searchlib.network;

import java.util.Random;

public class ExponentialBackOff {

    private static final double FACTOR = 2.0;
    private static final double JITTER = 0.1;

    private final Random mRandom = new Random();
    private final long mMinDelay;
    private final long mMaxDelay;

    private long mCurDelay = 0;

    public ExponentialBackOff(final long minDelay, final long maxDelay) {
        mMinDelay = minDelay;
        mMaxDelay = maxDelay;
    }

    public long getDelay() {
        // The jitter is zero while mCurDelay is 0, so the first call returns mMinDelay. For
        // example, with min 1000 and max 60000 the calls give about 1000, 2000 and 4000, and then
        // stay at 60000.
        final double randomJitter = Math.min(mCurDelay / 2.0, Math.max(-mCurDelay / 2.0, mCurDelay * mRandom.nextGaussian() * JITTER));
        mCurDelay = (long) (mCurDelay * FACTOR + randomJitter);
        mCurDelay = Math.max(mMinDelay, Math.min(mCurDelay, mMaxDelay));
        return mCurDelay;
    }
}
