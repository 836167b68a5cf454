/*
 * Sign-in model for the native flow. The static authorize exchanges a master token for an account
 * through AuthRepository.loginByToken. It uses the session's environment and tags the call with
 * the TOKEN auth flow. Everything else, including how the result is posted, comes from
 * AuthSocialViewModel. Repository failures are thrown to the caller.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.os.Bundle;

import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.NullableString;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.repository.AuthRepository;

/**
 * A sign-in through the provider's native flow: the master token that it ends with is stored as
 * the account.
 */
public class NativeAuthSocialViewModel extends AuthSocialViewModel {

    final AuthRepository authRepository;

    public NativeAuthSocialViewModel(DomikSession domikSession, SocialConfiguration socialConfiguration, AuthRepository authRepository,
                                     AccountCache accountCache, Bundle domikOptions, boolean startedFromBrowser) {
        super(domikSession, socialConfiguration, accountCache, domikOptions, startedFromBrowser);
        this.authRepository = authRepository;
    }

    static MasterAccount authorize(NativeAuthSocialViewModel model, NullableString masterToken) throws Exception {
        // The token is unwrapped with getRequiredValue before the call. The environment always
        // comes from the session, not from the token.
        return model.authRepository.loginByToken(model.domikSession.getEnvironment(), masterToken.getRequiredValue(),
                AnalyticsEvents.AuthFlow.TOKEN);
    }
}
