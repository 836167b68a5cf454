/*
 * Supplies the base phone registration fragment with its view model, its analytics screen and its
 * submit step. The view model is built from the auth repository, account cache and account
 * repository. submitPhone sends the number exactly as typed, untrimmed, to the view model's
 * SmsSender for this track, along with the language from the passport_ui_language string resource.
 */
package com.yandex.passport.internal.ui.domik.phone_number;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.Analytics.AnalyticsScreen;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;
import com.yandex.passport.internal.ui.domik.listeners.BasePhoneRegistrationFragment;

/**
 * The registration's first screen: the entered phone number is registered and an SMS code sent.
 */
public class PhoneNumberFragment extends BasePhoneRegistrationFragment<PhoneNumberViewModel, DomikRouterFactory> {

  public static PhoneNumberFragment newInstance(DomikRouterFactory track) {
    return newInstance(track, PhoneNumberFragment::new);
  }

  @Override
  public AnalyticsScreen getMode() {
    return AnalyticsScreen.PHONE_ENTRY;
  }

  @Override
  protected PhoneNumberViewModel createViewModel(AppComponent component) {
    return new PhoneNumberViewModel(
        component.getAuthRepository(), component.getAccountCache(), component.getAccountRepository());
  }

  @Override
  protected void submitPhone() {
    viewModel.smsSender.registerPhone(
        track, phoneInput.getText().toString(), getString(R.string.passport_ui_language));
  }
}
