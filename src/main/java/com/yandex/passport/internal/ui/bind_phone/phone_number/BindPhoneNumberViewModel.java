/*
 * Turns a bind attempt into LiveData events: on success a screen change to the SMS code screen, on
 * failure an error code. bindPhone is static and takes the model explicitly so the task can run it
 * in the background. It reports only through postValue, and it posts loading false after either
 * outcome.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.ui.base.ErrorTranslator;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneProvider;
import com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsFragment;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

class BindPhoneNumberViewModel extends BaseDomikViewModel {
  private static final String TAG = "BindPhoneNumberViewModel";

  /**
   * Performs the network bind in bindPhone.
   */
  final BindPhoneProvider interactor;

  BindPhoneNumberViewModel(
      AccountCache clientSettings,
      BindPhoneProvider interactor) {
    super(clientSettings);
    this.interactor = interactor;
  }

  // Runs in the background: binds the number, then opens the SMS code screen
  static void bindPhone(BindPhoneNumberViewModel model, BindPhoneTrack properties, String phoneNumber,
                        String language) {
    try {
      // The SMS screen is built from the track returned here, not from the one passed in.
      BindPhoneTrack result = model.interactor.bindPhone(properties, phoneNumber, language);
      // The fragment is not created yet; the callable builds it later, and the screen change
      // carries the SMS fragment's class name and a slide transition.
      model.screenChanges.postValue(new ErrorTranslator(SmsFragmentCreator.create(result),
                                                             BindPhoneSmsFragment.CLASS_NAME, true,
                                                             ErrorTranslator.TransitionType.SLIDE));
    } catch (Exception e) {
      // Any exception, including one thrown by the provider, is turned into an error code posted
      // to messageEvents.
      model.messageEvents.postValue(model.errorHandler.exceptionToErrorCode(e));
    }
    // Runs after both branches, so the progress state always ends.
    model.loading.postValue(Boolean.FALSE);
  }

  static Fragment createSmsFragment(BindPhoneTrack properties) throws Exception {
    return BindPhoneSmsFragment.newInstance(properties);
  }
}
