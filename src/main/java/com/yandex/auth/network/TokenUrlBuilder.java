/*
 * Joins a scheme, a host chosen from the config for the service, and a path into an absolute URL
 * string.
 */
package com.yandex.auth.network;

import android.text.TextUtils;

import com.yandex.auth.AmConfig;
import com.yandex.auth.AmTypes;

/**
 * URLs on the OAuth host of a service; without one, on the registrator host.
 */
public class TokenUrlBuilder {
    private final AmConfig config;
    private final AmTypes.Service service;

    public TokenUrlBuilder(AmConfig config, AmTypes.Service service) {
        this.config = config;
        this.service = service;
    }

    public String build(String path) {
        String host = config.getOauthHost(service);
        if (TextUtils.isEmpty(host)) {
            host = config.getRegistratorHost();
        }
        // The path follows exactly one slash, so a path that already starts with a slash ends up
        // with two; the scheme follows isOauthSecure for this service.
        return (config.isOauthSecure(service) ? "https://" : "http://") + host + "/" + path;
    }
}
