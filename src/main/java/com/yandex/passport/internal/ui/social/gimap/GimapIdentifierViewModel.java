/*
 * Drives the identifier step of the gimap flow. checkIdentifier resolves a mail provider for an
 * entered address, first from its domain and then from the server, and either hands a known
 * provider to the shared GimapViewModel or switches the screen to login input. performRequest logs
 * in with explicit server settings when the state carries them and with email and password
 * otherwise, and onError additionally moves the screen to its error state through stateLiveData.
 */
package com.yandex.passport.internal.ui.social.gimap;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.core.accounts.InternalException;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.livedata.LiveEvent;
import com.yandex.passport.internal.util.BundleHelper;

import java.io.IOException;

import org.json.JSONException;

public class GimapIdentifierViewModel extends BaseGimapViewModel {

    /**
     * Screen state events for GimapIdentifierFragment, posted from checkIdentifier and onError.
     */
    @NonNull
    final LiveEvent<GimapIdentifierFragment.State> stateLiveData = new LiveEvent<>();

    @NonNull
    final AuthRepository authApi;

    public GimapIdentifierViewModel(
            @NonNull GimapViewModel gimapViewModel,
            @NonNull AccountCache accountCache,
            @NonNull AuthRepository authApi) {
        super(gimapViewModel, accountCache);
        this.authApi = authApi;
    }

    /**
     * Определяет почтового провайдера по адресу; для неизвестного провайдера
     * переводит экран к вводу логина.
     */
    static void checkIdentifier(GimapIdentifierViewModel model, String identifier) {
        try {
            // A null result means the domain was not recognised locally, which triggers the server
            // lookup below.
            MailProvider provider = MailProvider.fromDomain(GimapState.extractDomain(identifier));
            if (provider == null) {
                provider = model.authApi.fetchMailProvider(model.gimapViewModel.environment, identifier);
            }
            // OTHER means there is no preset provider, so the user must enter login details and
            // the screen moves to LOGIN.
            if (provider != MailProvider.OTHER) {
                model.gimapViewModel.selectProvider(identifier, provider);
            } else {
                model.stateLiveData.postValue(GimapIdentifierFragment.State.LOGIN);
            }
        } catch (IOException ex) {
            model.eventReporter.reportError(ex);
            // BaseGimapFragment.handleAction matches this code string to show the network message.
            model.messageEvents.postValue(new ErrorCode("network error", ex));
        } catch (Throwable ex) {
            model.eventReporter.reportError(ex);
            model.messageEvents.postValue(new ErrorCode(GimapError.UNKNOWN_ERROR.errorMessage, ex));
        }
        // Reached after success and after both catch branches, so loading is cleared when every
        // check finishes.
        model.loading.postValue(Boolean.FALSE);
    }

    @NonNull
    @Override
    protected final MasterAccount performRequest(@NonNull GimapState state)
            throws IOException, JSONException, ServerResponseException, MissingValueException, InternalException {

        if (state.hasServerSettings()) {
            return authApi.loginWithServerSettings(state.environment, state.getServerSettings());
        } else {
            // With no server settings present, email and password are required, and the provider
            // is sent as "other".
            return authApi.loginWithCredentials(state.environment,
                    BundleHelper.requireNonNull(state.email),
                    BundleHelper.requireNonNull(state.password),
                    "other");
        }
    }

    @Override
    protected final void onError(@NonNull GimapError error) {
        super.onError(error);
        stateLiveData.postValue(GimapIdentifierFragment.State.ERROR);
    }
}
