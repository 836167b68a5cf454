/*
 * Adapts the async Consumer interface to the bind activity's result handler by forwarding each
 * accepted value to onBindResult.
 */
package com.yandex.passport.internal.ui;

import com.yandex.passport.internal.async.Consumer;

final class BindResultListener implements Consumer {
  private final SocialApplicationBindActivity activity;

  private BindResultListener(SocialApplicationBindActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(SocialApplicationBindActivity activity) {
    return new BindResultListener(activity);
  }

  @Override
  public final void accept(Object result) {
    // The value is cast to Boolean, so passing any other type fails here with a
    // ClassCastException.
    SocialApplicationBindActivity.onBindResult(this.activity, (Boolean) result);
  }
}
