/*
 * LiveData that hands each non-null value to a single observer once: setValue raises the shared
 * pending flag, and ObserverWrapper clears it when it delivers.
 */
package com.yandex.passport.internal.ui.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data that delivers each non-null value only once.
 */
public final class LiveEvent<T> extends MutableLiveData<T> {

  final AtomicBoolean pending = new AtomicBoolean(false);

  public void observeOnce(LifecycleOwner owner, EventObserver<T> observer) {
    if (hasActiveObservers()) {
      Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
    }

    super.observe(owner, ObserverWrapper.wrap(this, observer));
  }

  @Override
  public void setValue(T t) {
    // Null values are dropped and never reach observers.
    if (t != null) {
      // The flag is raised before dispatch so that wrappers notified by super.setValue already see
      // it.
      pending.set(true);
      super.setValue(t);
    }
  }
}
