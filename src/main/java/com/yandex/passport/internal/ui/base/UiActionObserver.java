/*
 * Passes each message event from the view model to the fragment's handleAction as an ErrorCode;
 * BaseFragment registers it through observeOnce in onStart.
 */
package com.yandex.passport.internal.ui.base;

import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class UiActionObserver implements EventObserver {

  private final BaseFragment fragment;

  private UiActionObserver(BaseFragment fragment) {
    this.fragment = fragment;
  }

  public static EventObserver create(BaseFragment fragment) {
    return new UiActionObserver(fragment);
  }

  @Override
  public void onChanged(Object errorCode) {
    // The value is cast, so anything other than an ErrorCode fails with ClassCastException.
    fragment.handleAction((ErrorCode) errorCode);
  }
}
