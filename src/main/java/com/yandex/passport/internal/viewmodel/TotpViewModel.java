/*
 * Starts a TOTP sign-in and reports the result to a TotpListener. submitTotp posts true to loading
 * and dispatches a TotpCallable whose result is subscribed on the main thread. On success, the
 * submitted track, the account and the token go to onSuccess. On failure, TotpResultCallback
 * clears loading and calls onError.
 */
package com.yandex.passport.internal.viewmodel;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.ui.DomikErrors;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.DomikResult;

/**
 * A view model that works with rfc totp authorization.
 */
public class TotpViewModel extends Interaction {

    private static final String TAG = "e";

    @NonNull
    final AuthRepository authRepository;
    @NonNull
    final DomikErrors errorMapper;
    @NonNull
    final TotpListener listener;

    public TotpViewModel(@NonNull AuthRepository authRepository,
                         @NonNull DomikErrors errorMapper,
                         @NonNull TotpListener listener) {
        this.authRepository = authRepository;
        this.errorMapper = errorMapper;
        this.listener = listener;
    }

    /**
     * secondary is passed on to TotpCallable, where it becomes the login used for the token
     * request.
     */
    public void submitTotp(@NonNull DomikResult result, @NonNull String secondary) {
        loading.postValue(true);
        dispatch(Requests.fromCallable(TotpCallable.create(
                TotpViewModel.this,
                result,
                secondary)
        ).mainThread().subscribe(
                (pair) -> {
                    // pair is the LoginResult returned by authorize, and the submitted track comes
                    // back unchanged as trackToStore.
                    listener.onSuccess(result, pair.masterAccount, pair.token);
                },
                new TotpResultCallback(TotpViewModel.this, result)));
    }

    /**
     * Both callbacks arrive through the subscription that follows mainThread().
     */
    public interface TotpListener {

        void onError(@NonNull ErrorCode errorCode);

        void onSuccess(
                @NonNull DomikResult trackToStore,
                @NonNull MasterAccount masterAccount,
                @NonNull Token2 token
        );
    }
}
