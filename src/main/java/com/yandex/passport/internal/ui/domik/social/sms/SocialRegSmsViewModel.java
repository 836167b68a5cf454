/*
 * Builds the view model for the SMS code screen of social registration. A confirmed code and a
 * retry result both lead to sendSmsCode, which chooses the next screen from the names on the
 * track. Other SMS results are posted as error messages or as a new resend deadline in
 * milliseconds. Interactor failures become error codes on messageEvents.
 */
package com.yandex.passport.internal.ui.domik.social.sms;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.viewmodel.SmsSubmitInteractor;
import com.yandex.passport.internal.viewmodel.SocialRegSmsInteractor;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.tracking.SmsCodeResult;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.livedata.LiveEvent;
import com.yandex.passport.internal.ui.base.ErrorTranslator;
import com.yandex.passport.internal.ui.domik.DomikTrack;
import com.yandex.passport.internal.ui.domik.listeners.DomikFragment;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegTrack;

class SocialRegSmsViewModel extends BaseDomikViewModel implements DomikFragment.SmsCodeListener {
  private static final String TAG = "SocialRegSmsViewModel";
  /**
   * Holds the resend delay in milliseconds and is returned to the fragment by getResendLiveData.
   */
  private final LiveEvent<Long> resendDeadline = new LiveEvent<>();

  final SmsSubmitInteractor<SocialRegTrack> smsSubmitInteractor;
  final SocialRegSmsInteractor<SocialRegTrack> socialSmsInteractor;

  SocialRegSmsViewModel(AccountCache accountCache, AccountRepository accountRepository) {
    super(accountCache);

    final SmsSubmitInteractor.SmsCodeConfirmListener<SocialRegTrack> submitCallback = new SmsSubmitInteractor.SmsCodeConfirmListener<SocialRegTrack>() {
      @Override
      public final void onCodeConfirmed(SocialRegTrack track) {
        // Once the server accepts the code, no further request is made here, and the flow only
        // moves to the next screen.
        sendSmsCode(track);
      }
    };
    smsSubmitInteractor = registerInteraction(new SmsSubmitInteractor<>(accountRepository, errorHandler, submitCallback));

    final SocialRegSmsInteractor.RegistrationListener<SocialRegTrack> smsCallback = new SocialRegSmsInteractor.RegistrationListener<SocialRegTrack>() {
      @Override
      public final void onSuccess(SocialRegTrack track, SmsCodeResult smsCodeResult) {
        // The checks follow the same order as in the main SMS view model. A retry is handled like
        // a confirmed code, and delayMillis is posted only when no flag is set and there is no
        // message.
        if (smsCodeResult.isRetry) {
          sendSmsCode(track);
        } else if (smsCodeResult.isRequired) {
          messageEvents.postValue(new ErrorCode("confirmation_code.limit_exceeded", (byte) 0));
        } else if (smsCodeResult.message != null) {
          messageEvents.postValue(new ErrorCode(smsCodeResult.message, (byte) 0));
        } else {
          resendDeadline.postValue(smsCodeResult.delayMillis);
        }
      }

      @Override
      public final void onError(Exception e) {
        // Network or server failures of the resend are turned into an ErrorCode by errorHandler.
        messageEvents.postValue(errorHandler.exceptionToErrorCode(e));
      }
    };
    socialSmsInteractor = registerInteraction(new SocialRegSmsInteractor<>(accountRepository, smsCallback));
  }

  private void sendSmsCode(SocialRegTrack track) {
    // Without a full name the user is asked for it before going on.
    if (TextUtils.isEmpty(track.getFirstName()) || TextUtils.isEmpty(track.getLastName())) {
      // TextUtils.isEmpty treats null as empty, so a first name "Ann" with a null or "" last name
      // still leads to the username screen.
      screenChanges.postValue(createSocialUsernameScreen(track).setParent(ErrorTranslator.popBackEntry()));
    } else {
      // Both names are present, so the user goes straight to password creation. As on the username
      // screen, popBackEntry() is set as the parent.
      screenChanges.postValue(createSocialPasswordCreationScreen(track).setParent(ErrorTranslator.popBackEntry()));
    }
  }

  @Override
  public final MutableLiveData getResendLiveData() {
    return resendDeadline;
  }
}
