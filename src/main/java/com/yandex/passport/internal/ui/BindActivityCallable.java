/*
 * Wraps a bind request as a Callable so it can be handed to code that runs tasks.
 */
package com.yandex.passport.internal.ui;

import com.yandex.passport.internal.Uid2;

import java.util.concurrent.Callable;

final class BindActivityCallable implements Callable {
  private final SocialApplicationBindActivity activity;
  private final Uid2 account;

  private BindActivityCallable(SocialApplicationBindActivity activity, Uid2 account) {
    this.activity = activity;
    this.account = account;
  }

  public static Callable create(SocialApplicationBindActivity activity, Uid2 account) {
    return new BindActivityCallable(activity, account);
  }

  @Override
  public final Object call() throws Exception {
    // Delegates to the activity's static performBind with the stored account and returns its
    // result unchanged; any exception it throws propagates out of call().
    return SocialApplicationBindActivity.performBind(this.activity, this.account);
  }
}
