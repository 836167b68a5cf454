/*
 * Wraps one code-resend request as a Runnable. create captures the SMS view model, the track and
 * the UI language, and run calls resendSms with them. BindPhoneSmsFragment.resendCode builds the
 * task after posting loading true.
 */
package com.yandex.passport.internal.ui.bind_phone.sms;

import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;

final class ResendCodeTask implements Runnable {

  private final BindPhoneSmsViewModel viewModel;
  private final BindPhoneTrack properties;
  private final String language;

  private ResendCodeTask(BindPhoneSmsViewModel viewModel, BindPhoneTrack properties, String language) {
    this.viewModel = viewModel;
    this.properties = properties;
    this.language = language;
  }

  public static Runnable create(BindPhoneSmsViewModel viewModel, BindPhoneTrack properties, String language) {
    return new ResendCodeTask(viewModel, properties, language);
  }

  @Override
  public final void run() {
    viewModel.resendSms(properties, language);
  }
}
