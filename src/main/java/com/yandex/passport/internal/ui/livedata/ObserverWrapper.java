/*
 * Wraps an EventObserver so it receives a LiveEvent value only while that event's pending flag is
 * set.
 */
package com.yandex.passport.internal.ui.livedata;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.util.BundleHelper;

final class ObserverWrapper implements Observer {

  private final LiveEvent event;
  private final EventObserver observer;

  private ObserverWrapper(LiveEvent event, EventObserver observer) {
    this.event = event;
    this.observer = observer;
  }

  public static Observer wrap(LiveEvent event, EventObserver observer) {
    return new ObserverWrapper(event, observer);
  }

  /**
   * The atomic compareAndSet lets only the first wrapper that sees a value deliver it, and it
   * skips the last value that LiveData resends when an observer becomes active again.
   */
  @Override
  public void onChanged(Object t) {
    // Pass on only a value that has not been delivered yet
    if (event.pending.compareAndSet(true, false)) {
      //noinspection unchecked
      observer.onChanged(BundleHelper.requireNonNull(t));
    }
  }
}
