/*
 * Click listener for the login-and-password screen's next button. A click while the login field is
 * focused only moves focus to the password. Any other click reports the click and submits the
 * form.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Click listener for {@link BaseLoginPasswordFragment}.
 *
 * @see View.OnClickListener
 */
final class SubmitClickListener implements View.OnClickListener {

  @NonNull private final BaseLoginPasswordFragment fragment;

  private SubmitClickListener(@NonNull final BaseLoginPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @NonNull
  public static View.OnClickListener create(@NonNull final BaseLoginPasswordFragment fragment) {
    return new SubmitClickListener(fragment);
  }

  @Override
  public final void onClick(@NonNull final View view) {
    // This gives a two-step flow: the first click leaves the login field, and a click from the
    // password field submits.
    if (fragment.loginInput.isFocused()) {
      fragment.passwordInput.requestFocus();
    } else {
      // The login is trimmed; the password is passed as typed.
      String login = fragment.loginInput.getText().toString().trim();
      String password = fragment.passwordInput.getText().toString();

      fragment.loginHelper.reportNextClick();
      fragment.submit(login, password);
    }
  }
}
