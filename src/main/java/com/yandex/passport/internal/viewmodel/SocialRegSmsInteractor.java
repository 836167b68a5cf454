/*
 * Submits social registration details and reports the outcome of the SMS-code request through a
 * RegistrationListener. submitRegistration posts true to loading and dispatches a
 * RegistrationRunnable. That runnable reads repository and listener directly and posts false to
 * loading when it finishes.
 */
package com.yandex.passport.internal.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.tracking.SmsCodeResult;
import com.yandex.passport.internal.ui.domik.DomikTrack;

@SuppressWarnings({"ResultOfMethodCallIgnored", "TryWithIdenticalCatches"})
public class SocialRegSmsInteractor<T extends DomikTrack> extends Interaction {

    private static final String TAG = "x";

    @NonNull
    final AccountRepository repository;
    @NonNull
    final RegistrationListener<T> listener;

    public SocialRegSmsInteractor(@NonNull AccountRepository repository, @NonNull RegistrationListener<T> listener) {
        this.repository = repository;
        this.listener = listener;
    }

    public void submitRegistration(@NonNull T properties,
                                   @NonNull String firstName,
                                   @NonNull String lastName,
                                   @NonNull String login) {
        loading.postValue(true);
        // The order matters: firstName fills the runnable's login slot, login fills secondary, and
        // lastName fills tertiary.
        dispatch(Requests.fromRunnable(RegistrationRunnable.create(
                SocialRegSmsInteractor.this,
                properties,
                firstName,
                login,
                lastName
        )));

    }

    // Both methods are called from the worker that runs RegistrationRunnable. onSuccess receives
    // the same track that was submitted.
    public interface RegistrationListener<T extends DomikTrack> {
        @WorkerThread
        void onSuccess(@NonNull T newTrack, @NonNull SmsCodeResult smsCodeResult);

        @WorkerThread
        void onError(@NonNull Exception e);
    }
}
