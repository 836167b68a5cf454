/*
 * One-method listener that is handed the YandexAccount the auto-login outcome carries.
 */
package com.yandex.auth.autologin;

import com.yandex.auth.YandexAccount;

/**
 * The activity that shows the auto-login dialog hears its outcome.
 */
public interface AutoLoginCallback {
    void onAutoLogin(YandexAccount account);
}
