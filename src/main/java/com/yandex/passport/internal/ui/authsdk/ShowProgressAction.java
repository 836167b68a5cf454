/*
 * Singleton action that tells the view to show progress. The presenter's actions start with it,
 * and AccountState posts it before an account lookup.
 */
package com.yandex.passport.internal.ui.authsdk;

final class ShowProgressAction implements AuthSdkPresenter.Action {

    private static final ShowProgressAction INSTANCE = new ShowProgressAction();

    private ShowProgressAction() {
    }

    public static AuthSdkPresenter.Action instance() {
        return INSTANCE;
    }

    @Override
    public final void perform(AuthSdkView view) {
        view.showProgress();
    }
}
