/*
 * Sign-in model for the browser flow. Beyond the base class, it adds a repository and the static
 * authorize. authorize exchanges an authorization code for an account through
 * AuthRepository.loginByCode, in the session's environment. It is tagged with the CODE auth flow
 * and "social_browser". Any repository failure is thrown to the caller of authorize.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.os.Bundle;

import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.repository.AuthRepository;

/**
 * A sign-in in the browser (the configurations that require one): the authorization code that the
 * browser returns is traded for the account.
 */
public class BrowserAuthSocialViewModel extends AuthSocialViewModel {

    final AuthRepository authRepository;

    public BrowserAuthSocialViewModel(DomikSession domikSession, SocialConfiguration socialConfiguration, AuthRepository authRepository,
                                      AccountCache accountCache, Bundle domikOptions, boolean startedFromBrowser) {
        super(domikSession, socialConfiguration, accountCache, domikOptions, startedFromBrowser);
        this.authRepository = authRepository;
    }

    static MasterAccount authorize(BrowserAuthSocialViewModel model, String code) throws Exception {
        // This is a static that takes the model, so it reads only the model's repository and
        // session. The null and false arguments are passed as they stand.
        return model.authRepository.loginByCode(model.domikSession.getEnvironment(), code, null,
                AnalyticsEvents.AuthFlow.CODE, "social_browser", false);
    }
}
