/*
 * Blocking holder for a single identifier result. onIdentifiersReceived stores the result and
 * wakes waiters, and get blocks on this object's monitor until the result arrives. Cancellation is
 * not supported, so isDone becomes true only after delivery. A blocking read on the main thread
 * before delivery throws IllegalThreadStateException.
 */
package com.yandex.android.startup.identifier.metricawrapper;

import android.os.Looper;

import com.yandex.android.startup.identifier.StartupClientIdentifierData;
import com.yandex.android.startup.identifier.StartupClientIdentifierDataCallback;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future object to receive a result of request of startup identifiers to Metrica.
 */
class StartupClientIdentifiersFuture
    implements StartupClientIdentifierDataCallback, Future {

  private boolean done;
  private StartupClientIdentifierData data;

  @Override
  public Object get() throws InterruptedException, ExecutionException {
    return awaitResult();
  }

  @Override
  public Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    // The timeout is converted to milliseconds for wait, so 2 seconds become 2000.
    return awaitResultWithTimeout(TimeUnit.MILLISECONDS.convert(timeout, unit));
  }

  @Override
  public boolean isDone() {
    synchronized (this) {
      return done || isCancelled();
    }
  }

  private StartupClientIdentifierData awaitResult()
      throws InterruptedException, ExecutionException {
    try {
      // A timeout of zero makes wait block until notified. If wait returns with no result, the
      // TimeoutException becomes a data object with PARSE_ERROR and the message "Timeout".
      return awaitResultWithTimeout(0);
    } catch (TimeoutException e) {
      return new StartupClientIdentifierDataImpl(StartupClientIdentifierDataImpl.PARSE_ERROR,
          "Timeout");
    }
  }

  private StartupClientIdentifierData awaitResultWithTimeout(long timeout)
      throws InterruptedException, ExecutionException, TimeoutException {
    // The isDone check lets the main thread read a result that has already been delivered.
    if (Looper.myLooper() == Looper.getMainLooper() && !isDone()) {
      throw new IllegalThreadStateException("Attempt to request identifiers blocking on the main thread. If you call Future.get() directly, check for Future.isDone() before");
    }
    synchronized (this) {
      if (done) {
        return data;
      } else {
        wait(timeout);
        if (!done) {
          throw new TimeoutException();
        }
        return data;
      }
    }
  }

  @Override
  public void onIdentifiersReceived(StartupClientIdentifierData identifiers) {
    synchronized (this) {
      // A later call overwrites the stored data, so the last delivered result wins.
      done = true;
      data = identifiers;
      notifyAll();
    }
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return false;
  }

  @Override
  public boolean isCancelled() {
    return false;
  }
}
