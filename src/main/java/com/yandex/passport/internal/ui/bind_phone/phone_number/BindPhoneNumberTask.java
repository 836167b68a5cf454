/*
 * Wraps one bind-phone request as a Runnable. create captures the view model, the track, the typed
 * number and the UI language. run passes all four unchanged to BindPhoneNumberViewModel.bindPhone,
 * which makes the request and posts the outcome. BindPhoneNumberFragment.submitPhone builds the
 * task and hands it to Requests.fromRunnable.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number;

import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;

final class BindPhoneNumberTask implements Runnable {

  private final BindPhoneNumberViewModel viewModel;
  private final BindPhoneTrack properties;
  private final String phoneNumber;
  private final String language;

  private BindPhoneNumberTask(BindPhoneNumberViewModel viewModel, BindPhoneTrack properties, String phoneNumber,
                              String language) {
    this.viewModel = viewModel;
    this.properties = properties;
    this.phoneNumber = phoneNumber;
    this.language = language;
  }

  public static Runnable create(BindPhoneNumberViewModel viewModel, BindPhoneTrack properties,
                                String phoneNumber, String language) {
    return new BindPhoneNumberTask(viewModel, properties, phoneNumber, language);
  }

  @Override
  public final void run() {
    BindPhoneNumberViewModel.bindPhone(viewModel, properties, phoneNumber, language);
  }
}
