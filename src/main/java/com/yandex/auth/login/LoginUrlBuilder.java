/*
 * Resolves the OAuth host for a client, either from a given config or from the started AmCore, and
 * joins it with the client id into the client's page address.
 */
package com.yandex.auth.login;

import android.text.TextUtils;

import com.yandex.auth.AmConfig;
import com.yandex.auth.AmTypes;
import com.yandex.auth.ob.AmCore;

/**
 * The OAuth host of a client, and the address of its page there.
 */
public class LoginUrlBuilder {
    /**
     * Null when no config names one.
     */
    public final String host;
    private final String clientId;

    public LoginUrlBuilder(AmConfig config) {
        this.host = hostOf(config);
        this.clientId = config.getClientId();
    }

    /**
     * A client known only by its id is served by the host of the started account manager.
     */
    public LoginUrlBuilder(String clientId) {
        this.host = AmCore.isInitialized() ? hostOf(AmCore.getInstance().config) : null;
        this.clientId = clientId;
    }

    /**
     * An empty or null LOGIN OAuth host falls back to the registrator host.
     */
    private static String hostOf(AmConfig config) {
        String host = config.getOauthHost(AmTypes.Service.LOGIN);
        return TextUtils.isEmpty(host) ? config.getRegistratorHost() : host;
    }

    @Override
    public String toString() {
        return "https://" + host + "/client/" + clientId;
    }
}
