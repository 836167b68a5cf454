/*
 * Runs the phone-number step of binding a phone. It fills the input from the track's preset number
 * or from the system hint picker. On submit it raises the view model's loading flag and starts a
 * BindPhoneNumberTask in the background. Error codes come back into handleAction, which reports
 * them to analytics and sends each one to one of five outcomes: finish the bind, a field error,
 * the account-invalid path, the shared error path, or a dialog. createViewModel must run before
 * submitPhone or handleAction, because it sets the eventReporter both of them use.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number;

import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;

import com.yandex.passport.R;
import com.yandex.passport.internal.Logger2;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.domik.DomikActivity;
import com.yandex.passport.internal.ui.domik.listeners.BasePhoneRegistrationFragment;

import java.util.Map;

public class BindPhoneNumberFragment extends BasePhoneRegistrationFragment<BindPhoneNumberViewModel, BindPhoneTrack> {

  public static final String TAG = "a";

  public static final String CLASS_NAME = "com.yandex.passport.internal.ui.bind_phone.phone_number.a";

  /**
   * Set in createViewModel; its tracker receives every analytics event this screen sends.
   */
  private AccountCache eventReporter;

  /**
   * Copies every entry of the track's bundle into a fresh Bundle that becomes the fragment's
   * arguments, so the track travels with the fragment.
   */
  public static BindPhoneNumberFragment newInstance(BindPhoneTrack properties) {
    BindPhoneNumberFragment fragment = new BindPhoneNumberFragment();
    Bundle arguments = new Bundle();
    arguments.putAll(properties.toBundle());
    fragment.setArguments(arguments);
    return fragment;
  }

  @NonNull
  @Override
  public final Analytics.AnalyticsScreen getMode() {
    return Analytics.AnalyticsScreen.BIND_PHONE_NUMBER;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // A number preset in the properties is filled in and the hint picker is skipped; hintRequestSent
    // is set so the picker is not launched later either.
    if (track.getProperties().getPhoneNumber() != null) {
      phoneInput.setText(track.getProperties().getPhoneNumber());
      // Puts the cursor after the last character of the preset number.
      phoneInput.setSelection(phoneInput.getText().length());
      if (!track.getProperties().isPhoneEditable()) {
        // The preset number stays visible but cannot be changed when the properties mark it as not
        // editable.
        phoneInput.setEnabled(false);
      }
      hintRequestSent = true;
      focusAndShowKeyboard(phoneInput);
    } else if (!hintRequestSent) {
      try {
        // Opens the system phone-hint chooser; its result comes back under request code 100.
        startIntentSenderForResult(smsHelper.requestPhoneHint(),
                                   100, null, 0, 0, 0, null);
      } catch (IntentSender.SendIntentException e) {
        Logger2.error(BasePhoneRegistrationFragment.TAG, "Failed to send intent for SmsRetriever", e);
      }
      // The flag is set even when sending the intent failed, so a later onViewCreated takes the
      // keyboard branch instead of opening the chooser again.
      hintRequestSent = true;
    } else {
      focusAndShowKeyboard(phoneInput);
    }
  }

  @Override
  public final void submitPhone() {
    eventReporter.tracker.reportEvent(Events.BindPhone.NUMBER_NEXT, new ArrayMap<String, String>());
    String number = phoneInput.getText().toString();
    // The track is replaced with one holding the typed number before the task captures it, so the
    // task and later calls to onBindPhoneFinished or onAccountInvalid see that number.
    track = track.withPhoneNumber(number);
    BindPhoneNumberViewModel model = viewModel;
    String language = getString(R.string.passport_ui_language);
    // Set synchronously on the main thread; bindPhone posts false after either outcome.
    model.loading.setValue(Boolean.TRUE);
    model.trackCanceller(Requests.fromRunnable(
        BindPhoneNumberTask.create(model, track, number, language)));
  }

  @Override
  public final void handleAction(@NonNull ErrorCode errorCode) {
    String error = errorCode.code;
    Map<String, String> map = new ArrayMap<>();
    map.put("error", error);
    eventReporter.tracker.reportEvent(Events.BindPhone.NUMBER_ERROR, map);

    // These two codes mean the number is already bound, so the step finishes with the track's uid
    // as the extra value.
    if ("phone_secure.bound_and_confirmed".equals(error) ||
        "phone.confirmed".equals(error)) {
      // все почти хорошо, просто номер такой уже привязан
      ((DomikActivity) requireActivity())
          .onBindPhoneFinished(track, track
              .getUid());
    } else if (viewModel.errorHandler.isFieldError(error)) {
      showErrorText(viewModel.errorHandler, error);
    } else if ("oauth_token.invalid".equals(error) ||
               "account.not_found".equals(error)) {
      ((DomikActivity) requireActivity())
          .onAccountInvalid(track);
    } else if (viewModel.errorHandler.isNetworkError(error)) {
      ((DomikActivity) requireActivity()).onError();
      // Network errors are passed both to the activity and to the shared view model.
      commonViewModel.onError(errorCode);
    } else {
      // Any other code shows a dialog with the message resource for that code and an OK button
      // that only dismisses it; trackDialog keeps hold of the dialog.
      trackDialog(new AlertDialog.Builder(requireContext()).setMessage(viewModel.errorHandler.getMessageRes(error))
          .setPositiveButton(android.R.string.ok, null).show());
    }
  }

  @Override
  public final boolean isActionSupported(@NonNull String error) {
    // Returns true for every code, so the network branch in handleAction is the only route to the
    // shared error path here.
    return true;
  }

  @NonNull
  @Override
  public final BindPhoneNumberViewModel createViewModel(@NonNull AppComponent frozenExperiments) {
    // The same component supplies the analytics cache and the bind-phone provider to the view
    // model.
    eventReporter = frozenExperiments.getAccountCache();
    return new BindPhoneNumberViewModel(frozenExperiments.getAccountCache(), frozenExperiments.getBindPhoneProvider());
  }
}
