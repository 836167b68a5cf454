/*
 * Base for models that bind a social profile to an existing account instead of signing in. The
 * constructor always passes false for startedFromBrowser to the superclass. It keeps the given
 * account and reads that account's master token once. The onInitialize hook is fixed to call
 * start, which only reports the start event unless a subclass adds a flow. onBindSuccess posts the
 * stored account itself, because a binding creates no new account.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.os.Bundle;

import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.NullableString;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.ui.base.ActivityLauncher;

/**
 * Binds a social profile to the signed-in account: start runs once, when the model is first
 * made; the bound account is the auth result.
 */
public abstract class BindingSocialViewModel extends SocialViewModel {
    final DomikSession domikSession;
    final SocialConfiguration socialConfiguration;
    final MasterAccount masterAccount;
    final NullableString masterToken;

    BindingSocialViewModel(DomikSession domikSession, SocialConfiguration socialConfiguration, AccountCache accountCache,
                           MasterAccount masterAccount, Bundle savedInstanceState) {
        super(domikSession, socialConfiguration, accountCache, savedInstanceState, false);
        this.domikSession = domikSession;
        this.socialConfiguration = socialConfiguration;
        this.masterAccount = masterAccount;
        // The token is read once, at construction, from the account that was passed in.
        this.masterToken = masterAccount.getMasterToken();
    }

    @Override
    protected final void onInitialize() {
        // This is final so every binding flow begins in start, which subclasses override.
        start();
    }

    /** Runs before the subclass's fields are set (see SocialViewModel): read them only later. */
    protected void start() {
        getEventReporter().onSocialAuthStarted(getConfiguration(), false);
    }

    protected final void showActivity(ActivityLauncher request) {
        postActivityInfo(request);
    }

    protected final void onBindSuccess() {
        // Nothing is fetched here: observers of authResult receive exactly the account that was
        // given to the constructor.
        authResult.postValue(masterAccount);
    }

    protected final void onCancel() {
        finish();
    }
}
