/*
 * Value consumer run by the phone field's validating watcher. On every change, including the
 * prefix prefill, it hides the fragment's error and ignores the number.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.function.ValueConsumer;

/**
 * Change callback for {@link BasePhoneRegistrationFragment}.
 *
 * @see ValueConsumer
 */
final class PhoneChangeCallback implements ValueConsumer {

  @NonNull private final BasePhoneRegistrationFragment fragment;

  PhoneChangeCallback(@NonNull final BasePhoneRegistrationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(final Object phoneNumber) {
    fragment.hideError();
  }
}
