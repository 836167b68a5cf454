/*
 * Observer of the router view model's result; each event is cast to AccountsResult and passed to
 * the activity's static handler, which launches the next screen.
 */
package com.yandex.passport.internal.ui.router;

import com.yandex.passport.internal.ui.livedata.EventObserver;

final class RouterResultObserver implements EventObserver {

    private final RouterActivity activity;

    private RouterResultObserver(RouterActivity activity) {
        this.activity = activity;
    }

    public static EventObserver create(RouterActivity activity) {
        return new RouterResultObserver(activity);
    }

    @Override
    public final void onChanged(Object o) {
        RouterActivity.onAccountsResult(activity, (RouterViewModel.AccountsResult) o);
    }
}
