/*
 * Click listener for the phone screen's next button. Each click, whichever view it came from,
 * calls the fragment's onNextClick, which reports the click and then submits the phone.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import android.view.View;

import androidx.annotation.NonNull;

final class ActionClickListener implements View.OnClickListener {

  @NonNull private final BasePhoneRegistrationFragment fragment;

  private ActionClickListener(@NonNull final BasePhoneRegistrationFragment fragment) {
    this.fragment = fragment;
  }

  @NonNull
  public static View.OnClickListener create(@NonNull final BasePhoneRegistrationFragment fragment) {
    return new ActionClickListener(fragment);
  }

  @Override
  public final void onClick(@NonNull final View view) {
    fragment.onNextClick();
  }
}
