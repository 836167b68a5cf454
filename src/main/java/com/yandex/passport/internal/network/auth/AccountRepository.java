/*
 * Looks up, for a passport environment, the API context and the request factory set up for it,
 * from two maps given at construction. Both lookups throw a RuntimeException when the environment
 * has no entry, rather than returning null.
 */
package com.yandex.passport.internal.network.auth;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.Environment;

import java.util.Map;

public final class AccountRepository {
    private final Map<Environment, ApiContext> authClients;
    private final Map<Environment, ApiRequestFactory> urlBuilders;

    public AccountRepository(Map<Environment, ApiContext> authClients,
                             Map<Environment, ApiRequestFactory> urlBuilders) {
        this.authClients = authClients;
        this.urlBuilders = urlBuilders;
    }

    /**
     * Throws both for an environment that is absent and for one mapped to null, so a returned
     * context is never null.
     */
    public final ApiContext getAuthClient(final Environment environment) {
        ApiContext client = authClients.get(environment);
        if (client == null) {
            throw new RuntimeException("You must specify one of the possible passport environments");
        } else {
            return client;
        }
    }

    /**
     * Same rule as getAuthClient, applied to the map of request factories.
     */
    public final ApiRequestFactory getUrlBuilder(final Environment environment) {
        ApiRequestFactory client = urlBuilders.get(environment);
        if (client == null) {
            throw new RuntimeException("You must specify one of the possible passport environments");
        } else {
            return client;
        }
    }

    /**
     * Holds two mutable ArrayMaps keyed by environment, of the same shapes the constructor takes,
     * for callers to fill one environment at a time.
     */
    public static final class Builder {
        public final Map<Environment, ApiContext> authClients = new ArrayMap<>();
        public final Map<Environment, ApiRequestFactory> urlBuilders = new ArrayMap<>();
    }
}
