/*
 * Sign-in model for mail accounts with a login and password. The static authorize calls
 * AuthRepository.loginWithCredentials in the session's environment. MailPasswordLoginActivity
 * makes the same call but passes "other" as the last argument. Here the last argument is the
 * social configuration's code, so each mail configuration is tagged with its own code.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.os.Bundle;

import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.repository.AuthRepository;

/**
 * A mail sign-in (mailish) with the address and password of the provider's mailbox.
 */
public class NativeMailOAuthSocialViewModel extends AuthSocialViewModel {

    final AuthRepository authRepository;

    public NativeMailOAuthSocialViewModel(DomikSession domikSession, SocialConfiguration socialConfiguration, AuthRepository authRepository,
                                          AccountCache accountCache, Bundle domikOptions, boolean startedFromBrowser) {
        super(domikSession, socialConfiguration, accountCache, domikOptions, startedFromBrowser);
        this.authRepository = authRepository;
    }

    static MasterAccount authorize(NativeMailOAuthSocialViewModel model, String login, String password) throws Exception {
        return model.authRepository.loginWithCredentials(model.domikSession.getEnvironment(), login, password,
                model.socialConfiguration.getCode());
    }
}
