/*
 * Wraps one SMS code check as a Runnable. It captures the interactor, the DomikTrack and the code
 * the user entered, and running it calls SmsSubmitInteractor.confirmSmsCode so the network request
 * runs on the dispatcher instead of the caller's thread.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.ui.domik.DomikTrack;

final class SmsCodeConfirmRunnable implements Runnable {
    private final SmsSubmitInteractor interactor;
    private final DomikTrack track;
    private final String code;

    private SmsCodeConfirmRunnable(final SmsSubmitInteractor interactor, final DomikTrack track, final String code) {
        this.interactor = interactor;
        this.track = track;
        this.code = code;
    }

    /**
     * Takes a plain DomikTrack because confirmSmsCode is static and non-generic, unlike
     * confirmCode's T.
     */
    public static Runnable create(final SmsSubmitInteractor smsSubmitInteractor, final DomikTrack domikTrack, final String code) {
        return new SmsCodeConfirmRunnable(smsSubmitInteractor, domikTrack, code);
    }

    @Override
    public final void run() {
        SmsSubmitInteractor.confirmSmsCode(this.interactor, this.track, this.code);
    }
}
