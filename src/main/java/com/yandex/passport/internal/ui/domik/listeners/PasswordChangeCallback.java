/*
 * Value consumer run by the password field's validating watcher. On each change it hides the
 * fragment's error and ignores the value passed in.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.function.ValueConsumer;

/**
 * Change callback for {@link BaseLoginPasswordFragment}.
 *
 * @see ValueConsumer
 */
final class PasswordChangeCallback implements ValueConsumer {

  @NonNull private final BaseLoginPasswordFragment fragment;

  PasswordChangeCallback(@NonNull BaseLoginPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(final Object t) {
    fragment.hideError();
  }
}
