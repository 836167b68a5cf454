/*
 * Holds the SocialUsernameInteractor for the social name screen. The interactor's callback posts
 * the password creation screen for the track it returns, and the field is package-visible so the
 * fragment can start the call.
 */
package com.yandex.passport.internal.ui.domik.social.username;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.viewmodel.SocialUsernameInteractor;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegTrack;

class SocialUsernameInputViewModel extends BaseDomikViewModel {
  final SocialUsernameInteractor usernameInteractor;

  SocialUsernameInputViewModel(AccountCache accountCache, AccountRepository accountRepository) {
    super(accountCache);

    SocialUsernameInteractor.SocialCallback callback = new SocialUsernameInteractor.SocialCallback() {
      @Override
      public final void onSocialAuthResult(SocialRegTrack track) {
        // No parent is set on this screen change, unlike the transitions posted by the SMS view
        // models.
        screenChanges.postValue(createSocialPasswordCreationScreen(track));
      }
    };
    this.usernameInteractor = registerInteraction(new SocialUsernameInteractor(accountRepository, errorHandler, callback));
  }
}
