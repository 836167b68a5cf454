/*
 * Forwards each loading-state value to the fragment's setProgressVisible and is registered by
 * BaseFragment in onStart.
 */
package com.yandex.passport.internal.ui.base;

import com.yandex.passport.internal.ui.livedata.EventObserver;

final class LoadingObserver implements EventObserver {

  private final BaseFragment fragment;

  private LoadingObserver(BaseFragment fragment) {
    this.fragment = fragment;
  }

  public static EventObserver create(BaseFragment fragment) {
    return new LoadingObserver(fragment);
  }

  @Override
  public void onChanged(Object isLoading) {
    // The value must be a Boolean; any other type fails here with ClassCastException.
    fragment.setProgressVisible((Boolean) isLoading);
  }
}
