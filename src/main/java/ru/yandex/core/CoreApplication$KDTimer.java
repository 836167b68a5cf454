/*
 * Runs a one-shot or periodic timer as a Runnable on a Handler created in the constructor, so it
 * fires on that thread's looper. Each firing calls CoreApplication.signalTimerFired with
 * eventuserptr; cancel only sets a flag that later runs check.
 */
package ru.yandex.core;

import android.os.Handler;

public class CoreApplication$KDTimer
    implements Runnable
{

    void cancel()
    {
        isCancelled = true;
    }

    public void run()
    {
        if(!isCancelled)
        {
            // Re-posting before signalling keeps a periodic timer going, and after cancel neither
            // step runs, so the chain stops.
            if(isPeriodic)
                shoot();
            CoreApplication.signalTimerFired(eventuserptr);
        }
    }

    void shoot()
    {
        handler.postDelayed(this, delayTimeMs);
    }

    // delayTimeNs is given in nanoseconds and converted to milliseconds
    CoreApplication$KDTimer(boolean isPeriodic, long delayTimeNs, long eventuserptr, long callerThreadId)
    {
        callerThread = Thread.currentThread();
        this.callerThreadId = callerThreadId;
        this.isPeriodic = isPeriodic;
        // Integer division truncates: 1,500,000 ns becomes 1 ms, and anything below 1,000,000 ns
        // becomes a zero delay.
        delayTimeMs = delayTimeNs / 0xf4240L;
        handler = new Handler();
        this.eventuserptr = eventuserptr;
        isCancelled = false;
        shoot();
    }

    long callerThreadId;
    long delayTimeMs;
    long eventuserptr;
    Handler handler;
    boolean isCancelled;
    boolean isPeriodic;
    Thread callerThread;
}
