/*
 * Receives one-shot launch requests from the presenter's startActivityEvents. Each launcher's
 * intent is started for result through AuthSdkFragment.launchActivity. The fragment registers this
 * observer with observeOnce in onResume and removes it in onPause.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.ui.base.ActivityLauncher;
import com.yandex.passport.internal.ui.livedata.EventObserver;

final class StartActivityObserver implements EventObserver {

    private final AuthSdkFragment fragment;

    private StartActivityObserver(AuthSdkFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(AuthSdkFragment fragment) {
        return new StartActivityObserver(fragment);
    }

    @Override
    public final void onChanged(Object launcher) {
        AuthSdkFragment.launchActivity(this.fragment, (ActivityLauncher) launcher);
    }
}
