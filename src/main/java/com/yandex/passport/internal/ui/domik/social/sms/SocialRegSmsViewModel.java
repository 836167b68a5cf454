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

/**
 * SMS confirmation view model for social registration. Both a confirmed code and an
 * already-confirmed SMS result lead to sendSmsCode.
 */
class SocialRegSmsViewModel extends BaseDomikViewModel implements DomikFragment.SmsCodeListener {
  private static final String TAG = "SocialRegSmsViewModel";
  private final LiveEvent<Long> resendDeadline = new LiveEvent<>();

  final SmsSubmitInteractor<SocialRegTrack> smsSubmitInteractor;
  final SocialRegSmsInteractor<SocialRegTrack> socialSmsInteractor;

  SocialRegSmsViewModel(AccountCache accountCache, AccountRepository accountRepository) {
    super(accountCache);

    final SmsSubmitInteractor.Callback submitCallback = new SmsSubmitInteractor.Callback() {
      @Override
      public final void onCodeConfirmed(DomikTrack domikTrack) {
        SocialRegTrack track = (SocialRegTrack) domikTrack;
        // After the code is confirmed, the user goes to the name screen or to the next step,
        // depending on the track.
        sendSmsCode(track);
      }
    };
    smsSubmitInteractor = registerInteraction(new SmsSubmitInteractor(accountRepository, errorTranslator, submitCallback));

    final SocialRegSmsInteractor.Callback smsCallback = new SocialRegSmsInteractor.Callback() {
      @Override
      public final void onSmsResult(DomikTrack domikTrack, SmsCodeResult smsCodeResult) {
        SocialRegTrack track = (SocialRegTrack) domikTrack;
        // Same order of checks as the login SMS screen: confirmed first, then the limit, then the
        // server error code, and the resend deadline only as the fallback.
        if (smsCodeResult.confirmed) {
          sendSmsCode(track);
        } else if (smsCodeResult.limitExceeded) {
          errorCodeLiveData.postValue(new ErrorCode("confirmation_code.limit_exceeded", (byte) 0));
        } else if (smsCodeResult.errorCode != null) {
          errorCodeLiveData.postValue(new ErrorCode(smsCodeResult.errorCode, (byte) 0));
        } else {
          // The deadline is published through a LiveEvent, so it is delivered once.
          resendDeadline.postValue(smsCodeResult.denyResendUntil);
        }
      }

      @Override
      public final void onError(Exception e) {
        errorCodeLiveData.postValue(errorTranslator.exceptionToErrorCode(e));
      }
    };
    socialSmsInteractor = registerInteraction(new SocialRegSmsInteractor(accountRepository, smsCallback));
  }

  /**
   * The name is asked for if either part is null or empty.
   */
  private void sendSmsCode(SocialRegTrack track) {
    // Without a full name the user is asked for it before going on.
    if (TextUtils.isEmpty(track.firstName) || TextUtils.isEmpty(track.lastName)) {
      messageLiveData.postValue(usernameScreen(track).withOptions(ErrorTranslator.defaultOptions()));
    } else {
      messageLiveData.postValue(nextScreen(track).withOptions(ErrorTranslator.defaultOptions()));
    }
  }

  @Override
  public final MutableLiveData getResendLiveData() {
    return resendDeadline;
  }
}
