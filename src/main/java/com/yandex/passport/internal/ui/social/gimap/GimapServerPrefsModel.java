/*
 * Login step for manually entered server preferences: performRequest always logs in with the
 * state's server settings and never with plain credentials.
 */
package com.yandex.passport.internal.ui.social.gimap;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.core.accounts.InternalException;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.repository.AuthRepository;

import java.io.IOException;

import org.json.JSONException;

public class GimapServerPrefsModel extends BaseGimapViewModel {

    @NonNull
    private final AuthRepository api;

    GimapServerPrefsModel(@NonNull GimapViewModel gimapViewModel,
                          @NonNull AccountCache accountCache,
                          @NonNull AuthRepository api) {
        super(gimapViewModel, accountCache);
        this.api = api;
    }

    @Override
    @NonNull
    protected final MasterAccount performRequest(@NonNull GimapState state)
            throws IOException, JSONException, ServerResponseException, MissingValueException, InternalException {
        // The environment comes from the shared GimapViewModel rather than from the passed state,
        // unlike GimapIdentifierViewModel, which reads state.environment.
        return api.loginWithServerSettings(gimapViewModel.environment, state.getServerSettings());
    }
}
