/*
 * Read-only configuration contract. Per-service lookups sit beside default client id and secret
 * getters, the Yt and payment clients have their own credential pairs, and toBytes gives the whole
 * config as bytes.
 */
package com.yandex.auth.config;

import com.yandex.auth.AmTypes;

/**
 * What the account manager needs to know about the client app: its OAuth credentials and hosts per
 * service, the accepted account types, the theme and the vendor affinity.
 */
public interface AppConfig {
    AmTypes.Affinity getAffinity();

    boolean isDebugApp();

    String getClientId();

    String getClientId(AmTypes.Service service);

    String getClientSecret();

    String getClientSecret(AmTypes.Service service);

    String getOauthHost(AmTypes.Service service);

    boolean isOauthSecure(AmTypes.Service service);

    String getYtClientId();

    String getYtClientSecret();

    String getPaymentClientId();

    String getPaymentClientSecret();

    String getRegistratorHost();

    /**
     * An int value rather than an AmTypes enum.
     */
    int getAccountType();

    AmTypes.Theme getTheme();

    String getPackageName();

    AmTypes.Service[] getServices();

    byte[] toBytes();
}
