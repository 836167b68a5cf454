/*
 * Wraps the social bind as a Callable: call() runs SocialBindActivity.performBind on the stored
 * activity and returns its result.
 */
package com.yandex.passport.internal.ui;

import java.util.concurrent.Callable;

final class SocialBindCallable implements Callable {
  private final SocialBindActivity activity;

  private SocialBindCallable(SocialBindActivity activity) {
    this.activity = activity;
  }

  public static Callable create(SocialBindActivity activity) {
    return new SocialBindCallable(activity);
  }

  @Override
  public final Object call() {
    return SocialBindActivity.performBind(this.activity);
  }
}
