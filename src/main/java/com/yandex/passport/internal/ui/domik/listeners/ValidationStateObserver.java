/*
 * Observer that copies the view model's login validation state onto the fragment's indicator. Each
 * of the four states maps to the indicator state with the same name, animated from the indicator's
 * current state.
 */
package com.yandex.passport.internal.ui.domik.listeners;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.yandex.passport.internal.viewmodel.PasswordCreationAction;
import com.yandex.passport.internal.util.BundleHelper;
import com.yandex.passport.internal.widget.LoginValidationIndicator;

/**
 * Login validation state changes observer for {@link BaseLoginPasswordFragment}.
 *
 * @see Observer
 */
final class ValidationStateObserver implements Observer<PasswordCreationAction.ValidationState> {

  @NonNull private final BaseLoginPasswordFragment fragment;

  private ValidationStateObserver(@NonNull final BaseLoginPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @NonNull
  public static Observer create(@NonNull final BaseLoginPasswordFragment fragment) {
    return new ValidationStateObserver(fragment);
  }

  @Override
  public final void onChanged(@NonNull final PasswordCreationAction.ValidationState validationState) {
    // The value passes through BundleHelper.requireNonNull before the switch. Any state other than
    // the four listed falls to default and leaves the indicator unchanged.
    switch (BundleHelper.requireNonNull(validationState)) {
      case PROGRESS:
        // Each case starts the animation from the indicator's current state, for example from
        // VALID to PROGRESS.
        fragment.validationIndicator.animateState(
            fragment.validationIndicator.state,
            LoginValidationIndicator.ValidationState.PROGRESS);
        break;
      case VALID:
        fragment.validationIndicator.animateState(
            fragment.validationIndicator.state,
            LoginValidationIndicator.ValidationState.VALID);
        break;
      case INVALID:
        fragment.validationIndicator.animateState(
            fragment.validationIndicator.state,
            LoginValidationIndicator.ValidationState.INVALID);
        break;
      case INDETERMINATE:
        fragment.validationIndicator.animateState(
            fragment.validationIndicator.state,
            LoginValidationIndicator.ValidationState.INDETERMINATE);
        break;
      default:
        break;
    }
  }
}
