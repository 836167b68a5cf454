/*
 * Relays each action on the presenter's actions live data to AuthSdkFragment.performAction, where
 * the action calls back into the fragment. The fragment registers it in onResume and removes it in
 * onPause.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.ui.livedata.EventObserver;

final class ActionObserver implements EventObserver {

    private final AuthSdkFragment fragment;

    private ActionObserver(AuthSdkFragment fragment) {
        this.fragment = fragment;
    }

    public static EventObserver create(AuthSdkFragment fragment) {
        return new ActionObserver(fragment);
    }

    @Override
    public final void onChanged(Object action) {
        AuthSdkFragment.performAction(this.fragment, (AuthSdkPresenter.Action) action);
    }
}
