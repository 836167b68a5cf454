/*
 * Singleton Callable with no state whose call() returns whatever
 * GimapServerPrefsFragment.newInstance() gives on that invocation.
 */
package com.yandex.passport.internal.ui.social.gimap;

import java.util.concurrent.Callable;

final class ProviderStateCallable implements Callable {
    /**
     * One shared instance serves every caller because nothing is stored per call.
     */
    private static final ProviderStateCallable INSTANCE = new ProviderStateCallable();

    private ProviderStateCallable() {
    }

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call() {
        return GimapServerPrefsFragment.newInstance();
    }
}
