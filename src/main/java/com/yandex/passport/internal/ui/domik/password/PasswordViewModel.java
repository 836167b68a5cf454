/*
 * Builds one AccountLoginInteractor whose listener turns each server outcome into a screen change,
 * a posted result or an error message; the fragment calls its login method directly. loginByCookie
 * runs the cookie sign-in as a tracked request with loading shown. On success it posts a
 * DomikResult2 built from the track's login properties and the account, with a null token. Errors
 * from both paths end in messageEvents, and only the interactor's errors are also reported to the
 * account cache.
 */
package com.yandex.passport.internal.ui.domik.password;

import com.yandex.passport.internal.CookieAuthRequest;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikResult2;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.viewmodel.AccountLoginInteractor;

/**
 * Signs in with the entered password; a captcha or a second factor that the server asks for opens
 * its screen. A password restored on the web signs in by the page's cookies into loginResult.
 */
class PasswordViewModel extends BaseDomikViewModel {
    final AccountLoginInteractor loginInteractor;
    private final AuthRepository authRepository;

    PasswordViewModel(AuthRepository authRepository, AccountCache accountCache) {
        super(accountCache);
        this.authRepository = authRepository;
        loginInteractor = registerInteraction(new AccountLoginInteractor(authRepository, errorHandler, new AccountLoginInteractor.AccountLoginListener() {
            @Override
            public void onLoginRequired(DomikResult result) {
                screenChanges.postValue(createTotpScreen(result));
            }

            @Override
            public void onConfirmationRequired(DomikResult result, String captchaUrl, boolean reload) {
                // The reload flag is not read, so every confirmation request posts a fresh captcha
                // screen with the given URL.
                screenChanges.postValue(createCaptchaScreen(result, captchaUrl));
            }

            @Override
            public void onLoggedIn(DomikResult result, MasterAccount account, Token2 token) {
                postResult(result, account, token);
            }

            @Override
            public void onError(DomikResult result, ErrorCode errorCode) {
                messageEvents.postValue(errorCode);
                // Errors are both shown and reported here, while the cookie path below only shows
                // them.
                accountCache.reportError(errorCode);
            }
        }));
    }

    void loginByCookie(DomikResult track, CookieAuthRequest request) {
        loading.postValue(true);
        // The call is tagged with the cookie flow and the "restore_password" source before its
        // outcome is split into the two callbacks.
        trackCanceller(Requests.fromCallable(() -> authRepository.loginByCookie(request, AnalyticsEvents.AuthFlow.COOKIE, "restore_password", false))
                .subscribe(account -> loginResult.postValue(new DomikResult2(track.getLoginProperties(), account, null)), e -> {
                    loading.postValue(false);
                    messageEvents.postValue(errorHandler.exceptionToErrorCode(e));
                }));
    }
}
