/*
 * Runs the SMS code step of binding a phone. submitCode and resendCode each report an analytics
 * event, post loading true, and then run SubmitCodeTask or ResendCodeTask against
 * BindPhoneSmsViewModel. While the fragment is started it observes phoneNumberLiveData and
 * finishes the bind with each value it receives. handleAction routes error codes, and
 * isActionSupported decides which codes stay on this screen. createViewModel must run first,
 * because it sets eventReporter.
 */
package com.yandex.passport.internal.ui.bind_phone.sms;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.domik.DomikActivity;
import com.yandex.passport.internal.ui.domik.listeners.DomikFragment;
import com.yandex.passport.internal.ui.livedata.EventObserver;

import java.util.Map;

public class BindPhoneSmsFragment extends DomikFragment {

  public static final String TAG = "a";

  public static final String CLASS_NAME = "com.yandex.passport.internal.ui.bind_phone.sms.a";

  /**
   * Set in createViewModel and used for every analytics event on this screen.
   */
  private AccountCache eventReporter;

  public static BindPhoneSmsFragment newInstance(BindPhoneTrack properties) {
    BindPhoneSmsFragment fragment = new BindPhoneSmsFragment();
    Bundle arguments = new Bundle();
    arguments.putAll(properties.toBundle());
    // Stores the track's timestamp under the "deny_resend_until" key, next to the track's own
    // entries.
    arguments.putLong("deny_resend_until", properties.getTimestamp());
    fragment.setArguments(arguments);
    return fragment;
  }

  @NonNull
  @Override
  public final Analytics.AnalyticsScreen getMode() {
    return Analytics.AnalyticsScreen.BIND_PHONE_SMS;
  }

  @Override
  public void onStart() {
    super.onStart();
    ((BindPhoneSmsViewModel) viewModel).phoneNumberLiveData.observe(this,
                                                       new EventObserver<String>() {
                                                         @Override
                                                         public void onChanged(@Nullable String extraData) {
                                                           ((DomikActivity) requireActivity())
                                                               .onBindPhoneFinished((BindPhoneTrack) track, extraData);
                                                         }
                                                       });
  }

  @Override
  public void onStop() {
    super.onStop();
    ((BindPhoneSmsViewModel) viewModel).phoneNumberLiveData.removeObservers(this);
  }

  @Override
  public final void setProgressVisible(boolean isLoading) {
    super.setProgressVisible(isLoading);
    // Blocks edits to the code while a request is running.
    codeInput.setEnabled(!isLoading);
  }

  @Override
  public final void handleAction(@NonNull ErrorCode errorCode) {
    String error = errorCode.code;
    Map<String, String> map = new ArrayMap<>();
    map.put("error", error);
    eventReporter.tracker.reportEvent(Events.BindPhone.SMS_ERROR, map);

    // As on the number screen, an already-bound number counts as a finished bind.
    if ("phone_secure.bound_and_confirmed".equals(error) ||
        "phone.confirmed".equals(error)) {
      // все почти хорошо, просто номер такой уже привязан
      ((DomikActivity) requireActivity())
          .onBindPhoneFinished((BindPhoneTrack) track, ((BindPhoneTrack) track)
              .getUid());
    } else if (((BindPhoneSmsViewModel) viewModel).errorHandler.isFieldError(error)) {
      showErrorText(((BindPhoneSmsViewModel) viewModel).errorHandler, error);
    } else if ("oauth_token.invalid".equals(error) ||
               "account.not_found".equals(error)) {
      ((DomikActivity) requireActivity())
          .onAccountInvalid((BindPhoneTrack) track);
    } else if (((BindPhoneSmsViewModel) viewModel).errorHandler.isNetworkError(error) ||
               !isActionSupported(error)) {
      ((DomikActivity) requireActivity()).onError();
      commonViewModel.onError(errorCode);
    } else {
      // Supported codes that are not field errors still appear as inline error text, not as a
      // dialog.
      showErrorText(((BindPhoneSmsViewModel) viewModel).errorHandler, error);
    }
  }

  @Override
  public final void submitCode() {
    eventReporter.tracker.reportEvent(Events.BindPhone.SMS_NEXT, new ArrayMap<String, String>());
    BindPhoneSmsViewModel model = (BindPhoneSmsViewModel) viewModel;
    String code = codeInput.getCode();
    // postValue applies true on a later main-thread pass, not at once.
    model.loading.postValue(Boolean.TRUE);
    model.trackCanceller(Requests.fromRunnable(SubmitCodeTask.create(model, (BindPhoneTrack) track, code)));
  }

  @Override
  public final void resendCode() {
    eventReporter.tracker.reportEvent(Events.BindPhone.SMS_RESEND, new ArrayMap<String, String>());
    BindPhoneSmsViewModel model = (BindPhoneSmsViewModel) viewModel;
    // The UI language string is sent along with the resend request.
    String language = getString(R.string.passport_ui_language);
    model.loading.postValue(Boolean.TRUE);
    model.trackCanceller(Requests.fromRunnable(ResendCodeTask.create(model, (BindPhoneTrack) track, language)));
  }

  @Override
  public final boolean isActionSupported(@NonNull String error) {
    // Matches any code that starts with "confirmation_code", plus exactly "code.invalid" and
    // "code.empty"; for example "code.invalid" returns true and "x.y" returns false.
    return error.startsWith("confirmation_code")
           || "code.invalid".equals(error)
           || "code.empty".equals(error);
  }

  @NonNull
  @Override
  public final BindPhoneSmsViewModel createViewModel(@NonNull AppComponent frozenExperiments) {
    // The same component supplies the analytics cache and the bind-phone provider to the view
    // model.
    eventReporter = frozenExperiments.getAccountCache();
    return new BindPhoneSmsViewModel(frozenExperiments.getAccountCache(), frozenExperiments.getBindPhoneProvider());
  }
}
