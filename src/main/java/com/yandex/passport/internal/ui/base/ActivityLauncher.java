/*
 * Pairs a factory that builds an Intent from a Context with the request code to start it under,
 * and builds the Intent only when createIntent is called.
 */
package com.yandex.passport.internal.ui.base;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.internal.tasks.ThrowingFunction;

public final class ActivityLauncher {
  private final ThrowingFunction<Intent, Context> intentFactory;
  public final int requestCode;

  public ActivityLauncher(ThrowingFunction<Intent, Context> intentFactory, int requestCode) {
    this.intentFactory = intentFactory;
    this.requestCode = requestCode;
  }

  public Intent createIntent(Context context) {
    try {
      return intentFactory.apply(context);
    } catch (Exception e) {
      // Any exception from the factory, checked or not, is rethrown wrapped in
      // IllegalStateException, so callers need no checked handling.
      throw new IllegalStateException(e);
    }
  }
}
