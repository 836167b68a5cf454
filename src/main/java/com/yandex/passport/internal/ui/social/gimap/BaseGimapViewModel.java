/*
 * Base model for the gimap screens. login reads the shared state, runs the subclass's
 * performRequest off the main thread, and posts the resulting account to the shared model's
 * resultEvent. onFailure reports every error first. It then hands server settings carried by a
 * ServerSettingsException to the shared model. Finally it maps the message to a GimapError for
 * onError, or posts a generic code.
 */
package com.yandex.passport.internal.ui.social.gimap;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.core.accounts.InternalException;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseViewModel;

import java.io.IOException;

import org.json.JSONException;

/**
 * A gimap screen's model: signs in with the shared state and hands the account to the shared
 * model; a failure that names the servers fills them in, a known one goes to onError.
 */
public abstract class BaseGimapViewModel extends BaseViewModel {
    @NonNull
    final GimapViewModel gimapViewModel;
    @NonNull
    final AccountCache eventReporter;

    BaseGimapViewModel(@NonNull GimapViewModel gimapViewModel, @NonNull AccountCache eventReporter) {
        this.gimapViewModel = gimapViewModel;
        this.eventReporter = eventReporter;
    }

    @NonNull
    protected abstract MasterAccount performRequest(@NonNull GimapState state)
            throws IOException, JSONException, ServerResponseException, MissingValueException, InternalException;

    protected void onError(@NonNull GimapError error) {
        messageEvents.postValue(new ErrorCode(error.errorMessage));
    }

    final void login() {
        // setValue is synchronous, which is valid because login is called from click handlers on
        // the main thread. The callbacks use postValue.
        loading.setValue(true);
        // The state is captured once, before the request, so the request works with the state as
        // it was when login was called.
        final GimapState state = gimapViewModel.getState();
        trackCanceller(Requests.fromCallable(() -> performRequest(state)).mainThread().subscribe(account -> {
            loading.postValue(false);
            gimapViewModel.resultEvent.postValue(account);
        }, this::onFailure));
    }

    private void onFailure(Throwable e) {
        loading.postValue(false);
        // Every failure is reported, including the ones that are later shown as a known error.
        eventReporter.reportError(e);
        // Settings are applied even when a known error follows, so the server prefs screen can be
        // prefilled before it shows the error.
        if (e instanceof ServerSettingsException && ((ServerSettingsException) e).settings != null) {
            gimapViewModel.onServerSettings(((ServerSettingsException) e).settings);
        }
        // Matching is by message prefix. For example, "smtp.incomplete_params: host" gives
        // SMTP_INCOMPLETE_PARAMS, which goes to onError. A null message gives no match.
        GimapError error = GimapError.fromErrorMessage(e.getMessage());
        if (error != null) {
            onError(error);
        } else {
            // For an unmatched failure, an IOException becomes "network error" and anything else
            // becomes UNKNOWN_ERROR's code. The throwable is attached in both cases.
            messageEvents.postValue(new ErrorCode(e instanceof IOException ? "network error" : GimapError.UNKNOWN_ERROR.errorMessage, e));
        }
    }
}
