/*
 * Runnable that keeps a Context and, when run, passes it to
 * PassportInitializer.initializeInBackground, so that call can be given to any executor or thread
 * that takes a Runnable.
 */
package com.yandex.passport.internal;

import android.content.Context;

final class ContextRunnable implements Runnable {

    private final Context context;

    private ContextRunnable(Context context) {
        this.context = context;
    }

    public static Runnable create(Context context) {
        return new ContextRunnable(context);
    }

    @Override
    public final void run() {
        PassportInitializer.initializeInBackground(context);
    }
}
