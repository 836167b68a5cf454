/*
 * A concrete binding model with no behaviour of its own. Every argument goes to
 * BindingSocialViewModel, so start, onBindSuccess and onCancel work as defined there. The bound
 * account is the one given to this constructor.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.os.Bundle;

import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.AccountCache;

/**
 * Binds a natively signed-in social profile to the account; the bound account is the auth result.
 */
public class NativeBindingSocialViewModel extends BindingSocialViewModel {

    public NativeBindingSocialViewModel(DomikSession domikSession, SocialConfiguration socialConfiguration, AccountCache accountCache,
                                        MasterAccount masterAccount, Bundle domikOptions) {
        super(domikSession, socialConfiguration, accountCache, masterAccount, domikOptions);
    }
}
