/*
 * Callback reporting an account update result, with an integer error code on failure.
 */
package com.yandex.auth;

public interface YandexAccountUpdateCallback {
    void onUpdateSuccess( YandexAccount account );

    void onUpdateError( YandexAccount account, int error );
}
