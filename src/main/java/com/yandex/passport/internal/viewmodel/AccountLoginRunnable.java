/*
 * Adapts one password login attempt to Runnable by capturing the interactor, the DomikResult, the
 * optional captcha answer and the reload flag. Running it calls AccountLoginInteractor.doLogin
 * with exactly these values, so the request can be dispatched as background work.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.ui.domik.DomikResult;

final class AccountLoginRunnable implements Runnable {
    private final AccountLoginInteractor interactor;
    private final DomikResult domikResult;
    private final String captchaAnswer;
    private final boolean isReload;

    private AccountLoginRunnable(final AccountLoginInteractor interactor, final DomikResult domikResult, final String captchaAnswer, final boolean isReload) {
        this.interactor = interactor;
        this.domikResult = domikResult;
        this.captchaAnswer = captchaAnswer;
        this.isReload = isReload;
    }

    public static Runnable create(final AccountLoginInteractor accountLoginInteractor, final DomikResult domikResult, final String captchaAnswer, final boolean isReload) {
        return new AccountLoginRunnable(accountLoginInteractor, domikResult, captchaAnswer, isReload);
    }

    /**
     * Each run repeats the full login with the same captured inputs.
     */
    @Override
    public final void run() {
        AccountLoginInteractor.doLogin(this.interactor, this.domikResult, this.captchaAnswer, this.isReload);
    }
}
