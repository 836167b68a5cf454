/*
 * A single-method callback, so a lambda can implement it.
 */
package com.yandex.auth;

import java.util.List;

/**
 * Told the client config's accounts each time the accounts on the device change.
 */
public interface OnYandexAccountsUpdateListener {
    void onYandexAccountsUpdated(List<YandexAccount> accounts);
}
