/*
 * Collects the passport's configuration through Builder and freezes it into an Accounts instance
 * that the passport reads through getters. credentialsFor picks the client credentials for an
 * environment. Builder starts with an empty credential map and a fresh OkHttpClient.Builder. build
 * refuses to proceed without at least one credential pair, and every other setting is optional and
 * stays null when not set.
 */
package com.yandex.passport.internal;

import com.yandex.passport.api.PassportEnvironment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The passport's setup, as the application gives it once in the passport's process: the client
 * credentials for each environment, the HTTP client to build on, and the optional backend host,
 * legal pages, push token source and login defaults.
 */
public final class Accounts {

    /**
     * Gives the push token that the passport registers for its notifications.
     */
    public interface PushTokenProvider {
        String getToken();
    }

    /**
     * Keyed by the internal Environment; addCredentials converts public environment values before
     * storing them.
     */
    private final Map<Environment, ClientCredentials> credentials;
    private final OkHttpClient.Builder okHttpClientBuilder;
    private final String backendHost;
    private final String legalRulesUrl;
    private final String legalConfidentialUrl;
    private final PushTokenProvider pushTokenProvider;
    private final Boolean accountSharingEnabled;
    /** The login that the system's "add account" starts with; null for the passport's default. */
    public final DomikSession defaultLoginProperties;

    private Accounts(Builder builder) {
        // The map is copied, so credentials added to the builder after build do not reach this
        // instance.
        credentials = new HashMap<>(builder.credentials);
        okHttpClientBuilder = builder.okHttpClientBuilder;
        backendHost = builder.backendHost;
        legalRulesUrl = builder.legalRulesUrl;
        legalConfidentialUrl = builder.legalConfidentialUrl;
        pushTokenProvider = builder.pushTokenProvider;
        accountSharingEnabled = builder.accountSharingEnabled;
        defaultLoginProperties = builder.defaultLoginProperties;
    }

    /**
     * Null when no credentials were given for the environment.
     */
    public ClientCredentials credentialsFor(Environment environment) {
        return credentials.get(environment);
    }

    /**
     * Returns this instance's own map, not a copy.
     */
    public Map<Environment, ClientCredentials> getCredentialsMap() {
        return credentials;
    }

    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return okHttpClientBuilder;
    }

    public String getBackendHost() {
        return backendHost;
    }

    public String getLegalRulesUrl() {
        return legalRulesUrl;
    }

    public String getLegalConfidentialUrl() {
        return legalConfidentialUrl;
    }

    public PushTokenProvider getPushTokenProvider() {
        return pushTokenProvider;
    }

    /**
     * Null when the application left the account sharing to the passport's experiments.
     */
    public Boolean isAccountSharingEnabled() {
        return accountSharingEnabled;
    }

    public static final class Builder {
        private final Map<Environment, ClientCredentials> credentials = new HashMap<>();
        /**
         * Defaults to a new OkHttpClient.Builder, so an application that sets none still gets a
         * client builder.
         */
        private OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        private String backendHost;
        private String legalRulesUrl;
        private String legalConfidentialUrl;
        private PushTokenProvider pushTokenProvider;
        private Boolean accountSharingEnabled;
        private DomikSession defaultLoginProperties;

        /**
         * Adding credentials twice for the same environment keeps only the later pair, because
         * HashMap.put replaces the value.
         */
        public Builder addCredentials(PassportEnvironment environment, ClientCredentials clientCredentials) {
            credentials.put(Environment.from(environment), clientCredentials);
            return this;
        }

        public Builder setOkHttpClientBuilder(OkHttpClient.Builder builder) {
            okHttpClientBuilder = builder;
            return this;
        }

        public Builder setBackendHost(String host) {
            backendHost = host;
            return this;
        }

        public Builder setLegalRulesUrl(String url) {
            legalRulesUrl = url;
            return this;
        }

        public Builder setLegalConfidentialUrl(String url) {
            legalConfidentialUrl = url;
            return this;
        }

        public Builder setPushTokenProvider(PushTokenProvider provider) {
            pushTokenProvider = provider;
            return this;
        }

        /**
         * Boxed so null can stand for no choice, as isAccountSharingEnabled describes.
         */
        public Builder setAccountSharingEnabled(Boolean enabled) {
            accountSharingEnabled = enabled;
            return this;
        }

        public Builder setDefaultLoginProperties(DomikSession properties) {
            defaultLoginProperties = properties;
            return this;
        }

        public Accounts build() {
            // The credential check is the only validation; every other field may be null.
            if (credentials.isEmpty()) {
                throw new IllegalStateException("You must add at least one pair of client credentials");
            }
            return new Accounts(this);
        }
    }
}
