/*
 * View model for the name screen, holding two interactors that share the base error handler. The
 * phone-auth interactor posts its account and token as a login result with a null first argument.
 * The restore-login interactor receives the logins found for a track and chooses the next screen.
 * It opens the suggestions screen when suggestions are required or any login came back, and the
 * password-creation screen otherwise.
 */
package com.yandex.passport.internal.ui.domik.username;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.viewmodel.SmsCodeInteractor;
import com.yandex.passport.internal.viewmodel.RestoreLoginInteractor;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.tracking.LoginData;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.ui.base.ErrorTranslator;
import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;
import com.yandex.passport.internal.ui.domik.base.AccountsCallable;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.suggestions.SuggestionsFragment;

import java.util.List;

class UsernameInputViewModel extends BaseDomikViewModel {

    final SmsCodeInteractor nameController;

    final RestoreLoginInteractor suggestionsController;

    UsernameInputViewModel(AuthRepository authRepository, AccountCache accountCache, AccountRepository accountRepository) {
        super(accountCache);
        SmsCodeInteractor.PhoneAuthCallback listener = new SmsCodeInteractor.PhoneAuthCallback() {
            @Override
            public final void onPhoneAuthResult(MasterAccount masterAccount, Token2 token) {
                loginResult.postValue(new DomikResult2(null, masterAccount, token));
            }
        };
        this.nameController = registerInteraction(new SmsCodeInteractor(authRepository, errorHandler, listener));
        RestoreLoginInteractor.RestoreLoginListener listener2 = new RestoreLoginInteractor.RestoreLoginListener() {
            @Override
            public final void onLoginsRestored(DomikRouterFactory track, List<LoginData> suggestions) {
                // Example: suggestionsRequired false with an empty list leads to password
                // creation, and the same track with one login leads to suggestions; the flag set
                // to true opens suggestions even with an empty list.
                if (track.suggestionsRequired || !suggestions.isEmpty()) {
                    // The return stops the password-creation screen from also being posted.
                    screenChanges.postValue(new ErrorTranslator(AccountsCallable.create(track, suggestions), SuggestionsFragment.SUGGESTIONS_ACTION, true));
                    return;
                }
                screenChanges.postValue(UsernameInputViewModel.createPasswordCreationScreen(track));
            }
        };
        this.suggestionsController = registerInteraction(new RestoreLoginInteractor(accountRepository, errorHandler, listener2));
    }
}
