/*
 * Wraps one code check as a Runnable. create captures the SMS view model, the track and the typed
 * code, and run calls verifySms with them. BindPhoneSmsFragment.submitCode builds the task after
 * posting loading true.
 */
package com.yandex.passport.internal.ui.bind_phone.sms;

import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;

final class SubmitCodeTask implements Runnable {

  private final BindPhoneSmsViewModel viewModel;
  private final BindPhoneTrack properties;
  private final String code;

  private SubmitCodeTask(BindPhoneSmsViewModel viewModel, BindPhoneTrack properties, String code) {
    this.viewModel = viewModel;
    this.properties = properties;
    this.code = code;
  }

  public static Runnable create(BindPhoneSmsViewModel viewModel, BindPhoneTrack properties, String code) {
    return new SubmitCodeTask(viewModel, properties, code);
  }

  @Override
  public final void run() {
    viewModel.verifySms(properties, code);
  }

}
