/*
 * Checks an SMS confirmation code for a registration or login track and reports the outcome
 * through a typed listener and the inherited loading and errors LiveData. confirmCode sets loading
 * and dispatches a SmsCodeConfirmRunnable, which calls confirmSmsCode on the background side. The
 * backend's answer is parsed into a ConfirmationResult and mapped to a callback or an error code.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.Logger2;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.tracking.ConfirmationResult;
import com.yandex.passport.internal.ui.DomikErrors;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.DomikTrack;

public class SmsSubmitInteractor<T extends com.yandex.passport.internal.ui.domik.DomikTrack> extends com.yandex.passport.internal.viewmodel.Interaction {
    static final String TAG = "ai";
    final AccountRepository apiClient;
    final DomikErrors errorFormatter;
    final SmsCodeConfirmListener<T> listener;

    public SmsSubmitInteractor(final AccountRepository apiClient, final DomikErrors errorFormatter, final SmsCodeConfirmListener<T> listener) {
        this.apiClient = apiClient;
        this.errorFormatter = errorFormatter;
        this.listener = listener;
    }

    /**
     * Commits the code with a request to /1/bundle/phone/confirm/commit/ carrying track_id and
     * code. Loading is cleared before the result is acted on, so listeners never see it still
     * true.
     */
    static void confirmSmsCode(final SmsSubmitInteractor smsSubmitInteractor, final DomikTrack domikTrack, final String code) {
        try {
            final ApiContext authClient = smsSubmitInteractor.apiClient.getAuthClient(domikTrack.getEnvironment());
            final String trackId = domikTrack.getTrackId();
            final ConfirmationResult codeConfirmation = BackendClient.parseCodeConfirmation(authClient.execute(authClient.requestFactory.newRequest()
                    .path("/1/bundle/phone/confirm/commit/").param("track_id", trackId).param("code", code).build()));
            smsSubmitInteractor.loading.postValue(false);
            // A ConfirmationResult value other than these three cases posts nothing, leaving
            // neither a callback nor an error.
            switch (codeConfirmation) {
                case CORRECT: {
                    smsSubmitInteractor.listener.onCodeConfirmed(domikTrack);
                    break;
                }
                case INCORRECT: {
                    smsSubmitInteractor.errors.postValue(new ErrorCode("confirmation_code.incorrect"));
                    break;
                }
                case CONFIRMATIONS_LIMIT_EXCEEDED: {
                    smsSubmitInteractor.errors.postValue(new ErrorCode("confirmation_code.limit_exceeded"));
                    break;
                }
            }
        }
        catch (Throwable t) {
            smsSubmitInteractor.loading.postValue(false);
            smsSubmitInteractor.errors.postValue(smsSubmitInteractor.errorFormatter.exceptionToErrorCode(t));
            Logger2.error(TAG, "Verify sms error:", t);
        }
    }

    /**
     * The generic T limits callers to the track type their listener expects, and the same track is
     * handed back in onCodeConfirmed.
     */
    public final void confirmCode(final T track, final String code) {
        this.loading.postValue(true);
        this.dispatch(Requests.fromRunnable(SmsCodeConfirmRunnable.create(this, track, code)));
    }

    public interface SmsCodeConfirmListener<T extends DomikTrack>
    {
        void onCodeConfirmed(final T track);
    }
}
