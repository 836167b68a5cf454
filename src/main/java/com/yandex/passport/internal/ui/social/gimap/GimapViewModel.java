/*
 * The gimap screens' shared model. init must run first, because the state and environment stay
 * null until then. Screens read the state with getState and replace it with updateState. Sign-in
 * results go out through resultEvent, and provider choices through providerEvent. onServerSettings
 * writes the servers that the server sent into the state, then notifies settingsListener if one is
 * registered.
 */
package com.yandex.passport.internal.ui.social.gimap;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModel;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.async.Consumer;
import com.yandex.passport.internal.ui.livedata.LiveEvent;

import kotlin.jvm.functions.Function1;

/**
 * The gimap screens' shared model (one for the activity): the state that they gather, the
 * provider that an address turned out to belong to, and the signed-in account.
 */
public class GimapViewModel extends ViewModel {
    Environment environment;
    private GimapState state;
    final LiveEvent<Pair<String, MailProvider>> providerEvent = new LiveEvent<>();
    final LiveEvent<MasterAccount> resultEvent = new LiveEvent<>();
    /** Told when the server sends the servers to use; the server settings screen shows them. */
    Consumer<Object> settingsListener;

    void init(GimapState initial) {
        environment = initial.environment;
        state = initial;
    }

    public GimapState getState() {
        return state;
    }

    public GimapState updateState(Function1<GimapState, GimapState> transform) {
        // The transform may change the state in place and return it, or return a new object.
        // Either way, its result becomes the state.
        state = transform.invoke(state);
        return state;
    }

    void selectProvider(String identifier, MailProvider provider) {
        providerEvent.postValue(Pair.create(identifier, provider));
    }

    void onServerSettings(ServerSettingsException.ServerPair settings) {
        // The servers are stored before the listener runs, so a listener that reads getState
        // already sees them.
        state.imap = settings.imap;
        state.smtp = settings.smtp;
        if (settingsListener != null) {
            settingsListener.accept(settings);
        }
    }
}
