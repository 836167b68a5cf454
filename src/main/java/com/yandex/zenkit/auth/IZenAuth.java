package com.yandex.zenkit.auth;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Методы авторизации пользователя
 *
 */
@SuppressWarnings({"unused", "TypeMayBeWeakened"})
public interface IZenAuth {
    // May return null, as the default implementation in ZenAuth does.
    @Nullable
    String buildAuthUrl(Context context, String url);

    // Must not return null. The default implementation returns an empty string here and in
    // getAccessToken.
    @NonNull
    String getUserId(Context context);

    @NonNull
    String getAccessToken(Context context);

    // The default implementation reports false here and ignores added or removed listeners.
    boolean isAuthorized();
    void addAuthListener(AuthListener listener);
    void removeAuthListener(AuthListener listener);

    /** Проверка авторизации
     *
     * @param context - контекст, в рамках которого происходит проверка
     * @return возвращает информацию о текущем статусе авторизации
     */
    boolean checkLogin(@NonNull Context context);

    /** Запустить авторизацию
     *
     * @param context - контекст, в рамках которого происходит авторизация
     */
    void login(Context context);

    /** Выйти из текущего аккаунта
     *
     * @param context - контекст, в рамках которого происходит выход
     */
    void logout(Context context);

    @Nullable
    String getAccountName(Context context);
}
