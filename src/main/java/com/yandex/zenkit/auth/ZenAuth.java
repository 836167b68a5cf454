/*
 * Keeps the process-wide IZenAuth implementation in a static field that setImpl replaces and
 * getImpl reads. Until setImpl is called, the default implementation reports no authorized user.
 */
package com.yandex.zenkit.auth;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Хранит текущую реализацию {@link IZenAuth}; по умолчанию используется пустая реализация
 *
 */
@SuppressWarnings("ALL")
public class ZenAuth {
    /**
     * Volatile so a replacement made on one thread is seen by getImpl on other threads without
     * extra locking.
     */
    private static volatile IZenAuth instance = createDefaultImpl();
    
    private static IZenAuth createDefaultImpl() {
        // Returns empty strings where the interface promises non-null, null for the nullable URL
        // and account name, and false for both checks; listener, login and logout calls do
        // nothing.
        return new IZenAuth() {
            @Nullable
            @Override
            public String buildAuthUrl(Context context, String url) {
                return null;
            }

            @NonNull
            @Override
            public String getUserId(Context context) {
                return "";
            }

            @NonNull
            @Override
            public String getAccessToken(Context context) {
                return "";
            }

            @Override
            public boolean isAuthorized() {
                return false;
            }

            @Override
            public void addAuthListener(AuthListener listener) {
            }

            @Override
            public void removeAuthListener(AuthListener listener) {
            }

            @Override
            public boolean checkLogin(@NonNull Context context) {
                return false;
            }

            @Override
            public void login(final Context context) {
            }

            @Override
            public void logout(Context context) {
            }

            @Nullable
            @Override
            public String getAccountName(Context context) {
                return null;
            }

        };
    }

    /**
     * Replaces the implementation for every later getImpl call; the argument is stored without any
     * check.
     */
    public static void setImpl(IZenAuth instance) {
        ZenAuth.instance = instance;
    }

    public static IZenAuth getImpl() {
        return instance;
    }
}
