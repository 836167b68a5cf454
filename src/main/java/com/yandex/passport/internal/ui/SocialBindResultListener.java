/*
 * Adapts the async Consumer interface to the social bind activity's result handler, passing along
 * a stored orientation flag with each result.
 */
package com.yandex.passport.internal.ui;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.async.Consumer;

final class SocialBindResultListener implements Consumer {
  private final SocialBindActivity activity;
  /**
   * Holds the orientation captured when the listener was created, not when the result arrives.
   */
  private final boolean isPortrait;

  private SocialBindResultListener(SocialBindActivity activity, boolean isPortrait) {
    this.activity = activity;
    this.isPortrait = isPortrait;
  }

  public static Consumer create(SocialBindActivity activity, boolean isPortrait) {
    return new SocialBindResultListener(activity, isPortrait);
  }

  @Override
  public final void accept(Object result) {
    // The result is cast to MasterAccount; any other type fails here with a ClassCastException.
    SocialBindActivity.onBindResult(this.activity, this.isPortrait, (MasterAccount) result);
  }
}
