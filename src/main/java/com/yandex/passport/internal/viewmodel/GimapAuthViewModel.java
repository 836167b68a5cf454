package com.yandex.passport.internal.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.core.accounts.InternalException;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.ui.social.gimap.GimapError;
import com.yandex.passport.internal.ui.social.gimap.GimapTrack;
import com.yandex.passport.internal.ui.social.gimap.MailProvider;
import com.yandex.passport.internal.ui.social.gimap.ServerSettingsException;

import java.io.IOException;

import org.json.JSONException;

public final class GimapAuthViewModel extends Interaction {
    @NonNull
    final GimapListener listener;

    public GimapAuthViewModel(@NonNull GimapListener listener) {
        this.listener = listener;
    }

    /**
     * loading is posted as true before the runnable is dispatched. The runnable posts false after
     * handling a failure.
     */
    public void authorize(GimapTrack track) {
        loading.postValue(true);
        dispatch(Requests.fromRunnable(GimapAuthRunnable.create(
                GimapAuthViewModel.this,
                track)
        ));
    }

    /**
     * Called from the worker that runs GimapAuthRunnable. onSuccess or onAccountReady signals a
     * result, and onAuthError may come just before a known or unknown error.
     */
    public interface GimapListener {

        @WorkerThread
        void onAuthError(@NonNull ServerSettingsException.ServerPair settings);

        @WorkerThread
        void onUnknownError(@NonNull Throwable throwable);

        @WorkerThread
        void onKnownError(@NonNull GimapError error);

        @WorkerThread
        void onAccountReady(@NonNull MasterAccount masterAccount,
                            @NonNull GimapTrack track);

        /**
         * The runnable passes the track's email as newTrackId, not a track id.
         */
        @WorkerThread
        void onSuccess(@NonNull String newTrackId, MailProvider provider);

        /**
         * The runnable calls this only when the email domain is not a known provider, and the
         * account it returns goes to onAccountReady.
         */
        @MainThread
        @WorkerThread
        MasterAccount fetchAccount(@NonNull GimapTrack track) throws IOException, JSONException, ServerResponseException, MissingValueException, InternalException;

    }
}
