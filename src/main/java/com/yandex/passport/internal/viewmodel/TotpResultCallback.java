/*
 * Handles a failed TOTP sign-in by mapping the error to an ErrorCode, clearing loading and
 * notifying the listener.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.async.Consumer;
import com.yandex.passport.internal.network.error.ErrorResponseException;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.DomikResult;

final class TotpResultCallback implements Consumer {
    private final TotpViewModel viewModel;
    private final DomikResult account;

    TotpResultCallback(TotpViewModel viewModel, DomikResult account) {
        this.viewModel = viewModel;
        this.account = account;
    }

    @Override
    public void accept(Object value) {
        // The cast assumes the consumer receives a Throwable, as it does when TotpViewModel passes
        // it as the error handler.
        Throwable throwable = (Throwable) value;
        ErrorCode errorCode;
        // Any ErrorResponseException becomes the fixed captcha-required code, and every other
        // error goes through errorMapper.
        if (throwable instanceof ErrorResponseException) {
            errorCode = new ErrorCode("fake.rfc_otp.captcha.required", throwable);
        } else {
            errorCode = viewModel.errorMapper.exceptionToErrorCode(throwable);
        }

        // loading is cleared before the listener is notified.
        viewModel.loading.postValue(false);
        viewModel.listener.onError(errorCode);
    }
}
