/*
 * Focus listener for the login field. It passes each focus change to the fragment, which shows the
 * next-step label while the field is focused and the registration label once focus leaves.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Focus change listener for {@link BaseLoginPasswordFragment}.
 *
 * @see android.view.View.OnFocusChangeListener
 */
final class FieldFocusListener implements View.OnFocusChangeListener {

  @NonNull private final BaseLoginPasswordFragment fragment;

  private FieldFocusListener(@NonNull final BaseLoginPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @NonNull
  public static View.OnFocusChangeListener create(@NonNull final BaseLoginPasswordFragment fragment) {
    return new FieldFocusListener(fragment);
  }

  @Override
  public final void onFocusChange(@NonNull final View view, final boolean isFocused) {
    fragment.updateNextButtonText(isFocused);
  }
}
