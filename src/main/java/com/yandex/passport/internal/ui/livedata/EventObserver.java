/*
 * Lifecycle Observer type taken by LiveEvent.observeOnce and implemented by the fragment
 * observers.
 */
package com.yandex.passport.internal.ui.livedata;

import androidx.lifecycle.Observer;

public interface EventObserver<T> extends Observer<T> {
  @Override
  void onChanged(T t);
}
