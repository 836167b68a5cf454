/*
 * Base for the social sign-in models. The onInitialize hook is fixed to call start, which
 * subclasses override to launch their own flow. Subclasses report back through final helpers.
 * showActivity posts an ActivityLauncher, onSuccess reports the account and posts it to
 * authResult, onFailure goes to handleError, and onCancel finishes. The session and configuration
 * are kept in package-visible fields that subclass statics read.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.os.Bundle;

import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.ui.base.ActivityLauncher;

/**
 * A sign-in through a social network: start runs once, when the model is first made; the
 * account that it ends with is the auth result.
 */
public abstract class AuthSocialViewModel extends SocialViewModel {
    final DomikSession domikSession;
    final SocialConfiguration socialConfiguration;

    AuthSocialViewModel(DomikSession domikSession, SocialConfiguration socialConfiguration, AccountCache accountCache,
                        Bundle savedInstanceState, boolean startedFromBrowser) {
        super(domikSession, socialConfiguration, accountCache, savedInstanceState, startedFromBrowser);
        this.domikSession = domikSession;
        this.socialConfiguration = socialConfiguration;
    }

    @Override
    protected final void onInitialize() {
        // This is final so no subclass can bypass start; subclasses override start instead.
        start();
    }

    /** Runs before the subclass's fields are set (see SocialViewModel): read them only later. */
    protected void start() {
        // The base start only reports the start event. An override that skips super drops that
        // report.
        getEventReporter().onSocialAuthStarted(getConfiguration(), false);
    }

    protected final void showActivity(ActivityLauncher request) {
        postActivityInfo(request);
    }

    protected final void onSuccess(MasterAccount account) {
        // The success is reported first, then the account is posted for observers of authResult.
        getEventReporter().reportAuthSuccess(account, false);
        authResult.postValue(account);
    }

    protected final void onFailure(Throwable throwable) {
        handleError(throwable);
    }

    protected final void onCancel() {
        finish();
    }
}
