/*
 * The caller says whether this is a re-login, which social configuration to use, whether to keep
 * the step on the back stack, and which account is meant.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;

/**
 * The activity that the identifier screen asks to start a sign-in through a social network.
 */
public interface SocialLoginStarter {
    void startSocialLogin(boolean isRelogin, SocialConfiguration configuration, boolean addToBackStack, MasterAccount account);
}
