/*
 * Runs the SMS code entry screen of the main sign-in and registration track. newInstance stores
 * the resend deadline in the fragment arguments. Submitting hands the typed code to the view
 * model's submit interactor, and asking for a resend registers the phone again through the view
 * model's SMS sender. The results of both come back through the callbacks wired in SmsViewModel.
 */
package com.yandex.passport.internal.ui.domik.sms;

import com.yandex.passport.internal.analytics.Analytics.AnalyticsScreen;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;
import com.yandex.passport.internal.ui.domik.listeners.DomikFragment;

public class SmsFragment extends DomikFragment {
  public static final String FRAGMENT_TAG = "com.yandex.passport.internal.ui.domik.sms.a";
  public static final String FRAGMENT_KEY = "a";

  public static SmsFragment newInstance(DomikRouterFactory track, long denyResendUntil) {
    SmsFragment fragment = newInstance(track, SmsFragment::new);
    // The deadline goes into the argument bundle that the shared newInstance set up, under
    // "deny_resend_until", so it stays with the fragment when the fragment is re-created.
    fragment.getArguments().putLong("deny_resend_until", denyResendUntil);
    return fragment;
  }

  @Override
  public final AnalyticsScreen getMode() {
    return AnalyticsScreen.SMS_CODE_ENTRY;
  }

  @Override
  public final void reportScreen() {
    // The registration flag must be copied from the track before super.reportScreen() runs, so the
    // screen report carries the current value.
    eventReporter.registration = ((DomikRouterFactory) track).registrationRequired;
    super.reportScreen();
  }

  @Override
  public final void submitCode() {
    eventReporter.reportSubmit();
    ((SmsViewModel) viewModel).smsSubmitInteractor.confirmCode((DomikRouterFactory) track, codeInput.getCode());
  }

  @Override
  public final void resendCode() {
    SmsViewModel model = (SmsViewModel) viewModel;
    DomikRouterFactory track = (DomikRouterFactory) this.track;
    // The track's own phone number and language are sent again, and the outcome arrives in the
    // PhoneRegistrationListener in SmsViewModel: a new deadline, an error message or the username
    // screen.
    model.smsSender.registerPhone(track, track.getPhoneNumber(), track.language);
  }

  @Override
  public final BaseViewModel createViewModel(AppComponent commonComponent) {
    return new SmsViewModel(
        commonComponent.getAuthRepository(),
        commonComponent.getAccountCache(),
        commonComponent.getAccountRepository());
  }
}
