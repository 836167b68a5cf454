/*
 * Defers creating the SMS code fragment. create captures the track returned by bindPhone, and call
 * builds BindPhoneSmsFragment from it through BindPhoneNumberViewModel.createSmsFragment.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number;

import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;

import java.util.concurrent.Callable;

final class SmsFragmentCreator implements Callable {

  private final BindPhoneTrack properties;

  private SmsFragmentCreator(BindPhoneTrack properties) {
    this.properties = properties;
  }

  public static Callable create(BindPhoneTrack properties) {
    return new SmsFragmentCreator(properties);
  }

  @Override
  public final Object call() throws Exception {
    return BindPhoneNumberViewModel.createSmsFragment(properties);
  }
}
