package com.yandex.passport.internal.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.async.Canceller;
import com.yandex.passport.internal.async.CancellerGroup;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.livedata.LiveEvent;

/**
 * A base class for any part of the authorization process.
 */
public abstract class Interaction {
    /**
     * Collects every request passed to dispatch so they can be cancelled together.
     */
    @NonNull
    public final CancellerGroup actionDispatcher = new CancellerGroup();
    /**
     * The global error queue for this interaction.
     */
    @NonNull
    protected final LiveEvent<ErrorCode> errors = new LiveEvent<>();
    /**
     * Subclasses post true when work starts and false when it ends. postValue lets worker threads
     * update it.
     */
    @NonNull
    protected final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Requests must pass through here to join actionDispatcher.
     */
    protected final void dispatch(@NonNull Canceller canceller) {
        actionDispatcher.add(canceller);
    }

    /**
     * The global error queue for this interaction.
     */
    @NonNull
    public final LiveEvent<ErrorCode> getErrors() {
        return errors;
    }

    /**
     * A listener of loading state change - show something when loading is in progress.
     */
    @NonNull
    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
