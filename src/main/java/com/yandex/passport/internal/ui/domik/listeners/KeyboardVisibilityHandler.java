/*
 * Keyboard-visibility callback that reshapes the phone screen by setting the visibility of the
 * fragment's logo, spacers and legal text. Its Unit result is returned as null.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keyboard visibility changes handler for {@link BasePhoneRegistrationFragment}.
 *
 * @see Function1
 */
final class KeyboardVisibilityHandler implements Function1<Boolean, Unit> {

  @NonNull private final BasePhoneRegistrationFragment fragment;

  private KeyboardVisibilityHandler(@NonNull final BasePhoneRegistrationFragment fragment) {
    this.fragment = fragment;
  }

  @NonNull
  public static Function1<Boolean, Unit> create(@NonNull final BasePhoneRegistrationFragment fragment) {
    return new KeyboardVisibilityHandler(fragment);
  }

  @Override
  public final Unit invoke(@NonNull final Boolean isKeyboardShown) {
    // The keyboard counts as hidden only if it is down and the theme flag is false. For example, a
    // keyboard that is down with the flag set still gives the shown layout: logo gone, spacers and
    // legal text visible.
    final boolean isKeyboardHidden = !isKeyboardShown && !fragment.keyboardShown;
    fragment.logoView.setVisibility(isKeyboardHidden ? View.VISIBLE : View.GONE);
    fragment.leftSpacer.setVisibility(isKeyboardHidden ? View.GONE : View.VISIBLE);
    fragment.rightSpacer.setVisibility(isKeyboardHidden ? View.GONE : View.VISIBLE);
    fragment.legalTextView.setVisibility(isKeyboardHidden ? View.GONE : View.VISIBLE);

    return null;
  }
}
