/*
 * Builds the view model behind the SMS code screen and wires three interactors, each added through
 * registerInteraction. Their callbacks turn results into LiveData posts: trackResult when phone
 * authorization finishes, screenChanges to move to the username screen, messageEvents for errors,
 * and resendDeadline for the next allowed resend. The fragment drives smsSubmitInteractor to
 * confirm a code and smsSender to resend one. A confirmed code either starts phone authorization
 * through smsCodeInteractor or opens the username screen, depending on the track and session
 * filter.
 */
package com.yandex.passport.internal.ui.domik.sms;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.viewmodel.SmsCodeInteractor;
import com.yandex.passport.internal.viewmodel.SmsSender;
import com.yandex.passport.internal.viewmodel.SmsSubmitInteractor;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.tracking.SmsCodeResult;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.livedata.LiveEvent;
import com.yandex.passport.internal.ui.base.ErrorTranslator;
import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;
import com.yandex.passport.internal.ui.domik.DomikTrack;
import com.yandex.passport.internal.ui.domik.listeners.DomikFragment;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

class SmsViewModel extends BaseDomikViewModel implements DomikFragment.SmsCodeListener {
  private static final String TAG = "SmsViewModel";
  private final SmsCodeInteractor smsCodeInteractor;
  /**
   * Holds the resend delay in milliseconds from the last SMS result and is handed to the fragment
   * through getResendLiveData.
   */
  private final LiveEvent<Long> resendDeadline = new LiveEvent<>();

  final SmsSender smsSender;
  final SmsSubmitInteractor<DomikRouterFactory> smsSubmitInteractor;

  SmsViewModel(
      AuthRepository authRepository,
      AccountCache accountCache,
      AccountRepository accountRepository) {
    super(accountCache);

    final SmsCodeInteractor.PhoneAuthCallback codeCallback = new SmsCodeInteractor.PhoneAuthCallback() {
      @Override
      public final void onPhoneAuthResult(MasterAccount account, Token2 phoneConfirmationResult) {
        // The finished phone authorization is wrapped in a DomikResult2 with a null first
        // argument, the account and the token, and posted as the track's result.
        trackResult.postValue(new DomikResult2(null, account, phoneConfirmationResult));
      }
    };
    smsCodeInteractor = registerInteraction(new SmsCodeInteractor(authRepository, errorHandler, codeCallback));

    final SmsSender.PhoneRegistrationListener senderCallback = new SmsSender.PhoneRegistrationListener() {
      @Override
      public final void onRegistered(DomikRouterFactory track) {
        screenChanges.postValue(createUsernameScreen(track));
      }

      @Override
      public final void onRegisteredWithStatus(DomikRouterFactory track, SmsCodeResult smsCodeResult) {
        // The checks run in a fixed order, so isRetry wins over everything else. For example, a
        // result with isRetry true and a message set still opens the username screen, and the
        // message is dropped. delayMillis is posted only when neither flag is set and there is no
        // message.
        if (smsCodeResult.isRetry) {
          // Unlike onRegistered, this navigation is given ErrorTranslator.popBackEntry() as its
          // parent.
          screenChanges.postValue(createUsernameScreen(track).setParent(ErrorTranslator.popBackEntry()));
        } else if (smsCodeResult.isRequired) {
          // When the code limit is hit, the fixed key "confirmation_code.limit_exceeded" is shown
          // instead of any server message.
          messageEvents.postValue(new ErrorCode("confirmation_code.limit_exceeded", (byte) 0));
        } else if (smsCodeResult.message != null) {
          messageEvents.postValue(new ErrorCode(smsCodeResult.message, (byte) 0));
        } else {
          resendDeadline.postValue(smsCodeResult.delayMillis);
        }
      }
    };
    smsSender = registerInteraction(new SmsSender(accountRepository, authRepository, errorHandler, senderCallback));

    final SmsSubmitInteractor.SmsCodeConfirmListener<DomikRouterFactory> submitCallback = new SmsSubmitInteractor.SmsCodeConfirmListener<DomikRouterFactory>() {
      @Override
      public final void onCodeConfirmed(DomikRouterFactory track) {
        // Phonish flows log in right away; otherwise the user goes on to the next registration screen.
        DomikSession domikSession = track.properties;
        // This test comes first, so a forced or filter-only phonish flow authorizes at once even
        // when registrationRequired is true.
        if (track.forcePhonish || domikSession.filter.getOnlyPhonish()) {
          smsCodeInteractor.startPhoneAuthorization(track);
        } else if (domikSession.registrationOptions.isSuggestFullRegistration() ||
                       !domikSession.filter.getIncludePhonish() ||
                       track.registrationRequired) {
          screenChanges.postValue(createUsernameScreen(track).setParent(ErrorTranslator.popBackEntry()));
        } else {
          // This is reached only when phonish accounts are allowed, full registration is not
          // suggested and the track does not require registration.
          smsCodeInteractor.startPhoneAuthorization(track);
        }
      }
    };
    smsSubmitInteractor = registerInteraction(new SmsSubmitInteractor<>(accountRepository, errorHandler, submitCallback));
  }

  @Override
  public final MutableLiveData getResendLiveData() {
    return resendDeadline;
  }
}
