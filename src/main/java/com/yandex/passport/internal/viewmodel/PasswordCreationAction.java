/*
 * Checks a login against the backend and publishes the result as a ValidationState. Each
 * validateLogin call sets state to PROGRESS, cancels the previous check held in validationTask,
 * and starts a LoginValidationCallable whose result is subscribed on the main thread. The new
 * check is also added to the inherited dispatcher.
 */
package com.yandex.passport.internal.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.async.Canceller;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.ui.domik.DomikTrack;

public class PasswordCreationAction extends Interaction {

    private static final String TAG = "p";
    @NonNull
    final AccountRepository repository;
    @NonNull
    public final MutableLiveData<ValidationState> state = new MutableLiveData<>();

    /**
     * Holds only the most recent check, so the next validateLogin call can cancel it. It is null
     * until the first call.
     */
    @Nullable
    private Canceller validationTask;

    public PasswordCreationAction(@NonNull AccountRepository repository) {
        this.repository = repository;
        // setValue is used here rather than postValue, so the constructor must run on the main
        // thread; the state starts as INDETERMINATE.
        state.setValue(ValidationState.INDETERMINATE);
    }

    public void validateLogin(@NonNull DomikTrack properties, @NonNull String login) {
        state.postValue(ValidationState.PROGRESS);

        if (validationTask != null) {
            validationTask.cancel();
        }

        validationTask = Requests.fromCallable(
                LoginValidationCallable.create(
                        PasswordCreationAction.this,
                        properties,
                        login
                )).mainThread().subscribe(
                validationError -> {
                    // Any non-null parsed error means the server rejected the login.
                    if (validationError != null) {
                        state.postValue(ValidationState.INVALID);
                    } else {
                        state.postValue(ValidationState.VALID);
                    }
                },
                e -> {
                    // A server error response counts as an invalid login. Other failures, such as
                    // network errors, leave validity unknown.
                    if (e instanceof ServerResponseException) {
                        state.postValue(ValidationState.INVALID);
                    } else {
                        state.postValue(ValidationState.INDETERMINATE);
                    }
                });

        dispatch(validationTask);
    }

    public enum ValidationState {
        /**
         * Validity isn't known
         */
        INDETERMINATE,
        /**
         * Progress to determine this state
         */
        PROGRESS,
        /**
         * Login is valid
         */
        VALID,
        /**
         * Login isn't valid
         */
        INVALID
    }
}
