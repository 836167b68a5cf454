/*
 * Stores a login and password with the view model so that NativeMailOAuthSocialViewModel.authorize
 * runs later with them, when call() is invoked. The constructor is private, so create is the entry
 * point.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import java.util.concurrent.Callable;

final class NativeMailOAuthCallable implements Callable {
  private final NativeMailOAuthSocialViewModel viewModel;
  private final String login;
  private final String password;

  private NativeMailOAuthCallable(NativeMailOAuthSocialViewModel viewModel, String login, String password) {
    this.viewModel = viewModel;
    this.login = login;
    this.password = password;
  }

  public static Callable create(NativeMailOAuthSocialViewModel viewModel, String login, String password) {
    return new NativeMailOAuthCallable(viewModel, login, password);
  }

  @Override
  public final Object call() throws Exception {
    // Both credentials go to authorize in login, password order, and its result or exception is
    // returned as is.
    return NativeMailOAuthSocialViewModel.authorize(this.viewModel, this.login, this.password);
  }
}
