/*
 * Adapts the event-observer interface to the name screen by passing each value it receives to the
 * fragment's onUsernameResult.
 */
package com.yandex.passport.internal.ui.domik.social.username;

import com.yandex.passport.internal.ui.livedata.EventObserver;
import com.yandex.passport.internal.ui.domik.DomikResult2;

final class SocialUsernameObserver implements EventObserver {
  private final SocialUsernameInputFragment fragment;

  private SocialUsernameObserver(SocialUsernameInputFragment fragment) {
    this.fragment = fragment;
  }

  public static EventObserver create(SocialUsernameInputFragment fragment) {
    return new SocialUsernameObserver(fragment);
  }

  @Override
  public final void onChanged(Object result) {
    // The value is cast without a check, so anything posted to the observed event must be a
    // DomikResult2, or a ClassCastException is thrown.
    DomikResult2 domikResult = (DomikResult2) result;
    fragment.onUsernameResult(domikResult);
  }
}
