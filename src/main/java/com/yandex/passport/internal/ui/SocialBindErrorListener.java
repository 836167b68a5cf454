/*
 * Adapts the async Consumer interface to the social bind activity's error handler by forwarding
 * accepted values to onBindError.
 */
package com.yandex.passport.internal.ui;

import com.yandex.passport.internal.async.Consumer;

final class SocialBindErrorListener implements Consumer {
  private final SocialBindActivity activity;

  private SocialBindErrorListener(SocialBindActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(SocialBindActivity activity) {
    return new SocialBindErrorListener(activity);
  }

  @Override
  public final void accept(Object error) {
    // A value that is not a Throwable fails here with a ClassCastException.
    SocialBindActivity.onBindError(this.activity, (Throwable) error);
  }
}
