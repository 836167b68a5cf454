/*
 * Keeps the Context it is constructed with in a private final field and has no methods of its own.
 */
package com.yandex.passport.internal.ui.domik.background;

import android.content.Context;

/**
 * The sign-in screens' background.
 */
public class BackgroundProvider {
    private final Context context;

    public BackgroundProvider(Context context) {
        this.context = context;
    }
}
