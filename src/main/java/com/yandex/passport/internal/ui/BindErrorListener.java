/*
 * Adapts the async Consumer interface to the bind activity's error handler by forwarding each
 * accepted value to onBindError.
 */
package com.yandex.passport.internal.ui;

import com.yandex.passport.internal.async.Consumer;

final class BindErrorListener implements Consumer {
  private final SocialApplicationBindActivity activity;

  private BindErrorListener(SocialApplicationBindActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(SocialApplicationBindActivity activity) {
    return new BindErrorListener(activity);
  }

  @Override
  public final void accept(Object error) {
    // The value is cast to Throwable, so passing anything else fails here with a
    // ClassCastException.
    SocialApplicationBindActivity.onBindError(this.activity, (Throwable) error);
  }
}
