/*
 * Builds the view model for the password step of social registration. The PasswordCreationAction
 * is registered and exposed through getValidationState. The SocialRegInteractor has a callback
 * that posts the finished account through postResult on success, or an error code to messageEvents
 * on failure. The interactor field is package-visible, so code in this package can start the call.
 */
package com.yandex.passport.internal.ui.domik.social.password_creation;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.viewmodel.PasswordCreationAction;
import com.yandex.passport.internal.viewmodel.SocialRegInteractor;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.ui.domik.listeners.BaseLoginPasswordFragment.DomikPasswordListener;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegTrack;

public class SocialRegPasswordCreationViewModel extends BaseDomikViewModel implements DomikPasswordListener {
  final SocialRegInteractor socialRegInteractor;
  private final PasswordCreationAction passwordAction;

  SocialRegPasswordCreationViewModel(AccountCache accountCache, AccountRepository accountRepository, AuthRepository authRepository) {
    super(accountCache);
    passwordAction = registerInteraction(new PasswordCreationAction(accountRepository));

    final SocialRegInteractor.SocialCompleteCallback callback = new SocialRegInteractor.SocialCompleteCallback() {
      @Override
      public final void onSocialCompleteSuccess(SocialRegTrack socialRegTrack, MasterAccount masterAccount) {
        // Success passes the track and the new account to postResult, with null as the third
        // argument.
        postResult(socialRegTrack, masterAccount, null);
      }

      @Override
      public final void onSocialCompleteError(Exception e) {
        // The exception is turned into a user-facing ErrorCode by the shared errorHandler, not
        // shown raw.
        messageEvents.postValue(errorHandler.exceptionToErrorCode(e));
      }
    };
    socialRegInteractor = registerInteraction(new SocialRegInteractor(authRepository, accountRepository, callback));
  }

  @Override
  public final PasswordCreationAction getValidationState() {
    return passwordAction;
  }
}
